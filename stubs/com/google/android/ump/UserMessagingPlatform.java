// Stand-in for the User Messaging Platform (not served here): no consent form is required and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Calls back immediately, unlike the asynchronous real call.
        listener.onConsentFormDismissed(null);
    }
}
