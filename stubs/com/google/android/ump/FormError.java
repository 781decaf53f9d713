// Stand-in for the User Messaging Platform (not served here): no consent form is required and ads may be requested.
package com.google.android.ump;

public class FormError {
    public int getErrorCode() {
        // Always 0, unlike the real error's code.
        return 0;
    }

    public String getMessage() {
        return "";
    }
}
