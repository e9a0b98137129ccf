/*
 * Obtains the User Messaging Platform consent information for a context and keeps it in a final
 * field. Construction fails if the platform returns null. The static volatile instance and lock
 * object are public, so callers decide how a single shared holder is created.
 */
package app.consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;


import java.util.concurrent.atomic.AtomicBoolean;

import app.util.CommonUtilsKt;

public final class ConsentInfoHolder {
    public static volatile ConsentInfoHolder instance;
    public static final Object sharedLock = new Object();
    public final ConsentInformation consentInformation;

    public ConsentInfoHolder(Context context) {
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(context);
        CommonUtilsKt.checkNotNullWithName(information, "getConsentInformation(...)");
        this.consentInformation = information;
        new AtomicBoolean(false);
    }
}
