/*
 * Decides, once the consent form has been dismissed or skipped, whether the Mobile Ads SDK may
 * start. It logs any form error, then initializes ads for the activity only when consent allows ad
 * requests.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.priririo.class10notes.activity.StartActivity;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final StartActivity activity;

    public ConsentDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A null error means the form closed normally. Only a real error is logged, with its code
        // and message.
        if (formError != null) {
            Log.w("ContentValues", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // canRequestAds is checked first, so the flag is consumed only when ads are allowed.
        // getAndSet(true) then lets just the first such dismissal call MobileAds.initialize.
        if (activity.consentInformation.canRequestAds()
                && !activity.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(activity);
        }
    }
}
