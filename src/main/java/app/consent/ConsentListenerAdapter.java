/*
 * Passes a consent-information update failure to the app's consent gathering listener. The form
 * error is reported through the same onComplete callback that signals completion.
 */
package app.consent;

import app.listeners.ConsentGatheringListener;

import app.util.CommonUtilsKt;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentListenerAdapter implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentGatheringListener listener;

    public ConsentListenerAdapter(ConsentGatheringListener listener) {
        this.listener = listener;
    }

    public final void onConsentInfoUpdateFailure(FormError error) {
        ConsentGatheringListener gatheringListener = this.listener;
        // The listener is checked here rather than in the constructor, so a null listener is
        // caught only when a failure arrives.
        CommonUtilsKt.checkNotNullParameter(gatheringListener, "$onConsentGatheringCompleteListener");
        gatheringListener.onComplete(error);
    }
}
