package app.consent;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import app.holders.AppContextHolder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.CommonUtilsKt;

/**
 * Holds the consent information read from the given context at construction. instance is volatile
 * so that a write is visible to other threads.
 */
public final class ConsentInfoHolder {
    public static volatile ConsentInfoHolder instance;
    public static final AppContextHolder sharedLock = new AppContextHolder();
    public final zzj consentInformation;

    public ConsentInfoHolder(Context context) {
        zzj information = zza.zza(context).zzb();
        // Fails at construction if no consent information object is returned.
        CommonUtilsKt.checkNotNullWithName(information, "getConsentInformation(...)");
        this.consentInformation = information;
        new AtomicBoolean(false);
    }
}
