// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not
// served): only the members the app calls. Consent is not required here, and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() { }

    public static ConsentInformation getConsentInformation(Context context) { return INFORMATION; }

    /** No form is required, so it is dismissed at once with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
