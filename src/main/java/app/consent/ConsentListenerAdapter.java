package app.consent;

import app.listeners.ConsentGatheringListener;

import app.util.CommonUtilsKt;

import app.consentapi.ConsentError;
import app.consentapi.ConsentErrorListener;

public final class ConsentListenerAdapter implements ConsentErrorListener {
    public final ConsentGatheringListener listener;

    public ConsentListenerAdapter(ConsentGatheringListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the consent update result, error included as received, to the wrapped listener. A
     * null listener fails the check before the call.
     */
    public final void onConsentInfoUpdated(ConsentError error) {
        ConsentGatheringListener gatheringListener = this.listener;
        CommonUtilsKt.checkNotNullParameter(gatheringListener, "$onConsentGatheringCompleteListener");
        gatheringListener.onComplete(error);
    }
}
