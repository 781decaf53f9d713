/*
 * Continues the consent flow after consent information updates successfully. It asks the messaging
 * platform to load and show the form when one is required.
 */
package app.listeners;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.priririo.class10notes.activity.StartActivity;

public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final StartActivity activity;

    public ConsentSuccessListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // A new dismiss listener bound to the same activity decides on ad initialization once the
        // form step ends.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(activity));
    }
}
