/*
 * Loader for the LANGUAGE mode that, when cleared, also resets that mode's shared queue.
 */
package app.loader2;

import lazy.LazyValue;

import app.nativead.ListMode;
import app.nativead.NativeAdBinder;
import app.nativead.NativeAdQueue2;

public final class LanguageLoader extends BaseLoader {
    public LanguageLoader() {
        super(ListMode.LANGUAGE);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        LazyValue holder = NativeAdBinder.defaultHolder;
        NativeAdQueue2 queue = NativeAdBinder.holderFor(loaderType);
        // Runs after the base cleanup; under the queue's own lock it clears the queue and cache
        // and turns loading back on.
        synchronized (queue.getQueue()) {
            queue.loadingEnabled = true;
            queue.getQueue().clear();
            queue.getCache().clear();
        }
    }
}
