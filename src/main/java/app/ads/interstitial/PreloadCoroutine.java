/*
 * Coroutine body with no suspension point. invoke builds a fresh instance through create and runs
 * invokeSuspend, which asks InterstitialManager to load an ad and completes with Unit.
 */
package app.ads.interstitial;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Loads the next interstitial now. */
public final class PreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PreloadCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PreloadCoroutine(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreloadCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; invoke itself passes Unit.
        ResultKt.throwOnFailure(result);
        InterstitialManager.loadAd(InterstitialManager.INSTANCE);
        return Unit.INSTANCE;
    }
}
