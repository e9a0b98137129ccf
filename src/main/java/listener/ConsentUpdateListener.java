package listener;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;

/**
 * The consent success listener: shows the consent form when one is required, then (whatever the
 * form's result) goes on with the given callback.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Activity activity;
    public final Function0 onDone;

    public ConsentUpdateListener(int kind, Activity activity, Function0 onDone) {
        this.kind = kind;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> onDone.invoke());
    }
}
