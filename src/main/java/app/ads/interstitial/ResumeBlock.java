/*
 * Coroutine body that ends the waiting caller's step. It reads the callback stored in
 * InterstitialManager, calls onFinished and completes with Unit. It never suspends, so the call
 * happens during the first invokeSuspend.
 */
package app.ads.interstitial;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Once the activity is resumed after an interstitial failed to show, the waiting caller goes on. */
public final class ResumeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResumeBlock(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResumeBlock(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResumeBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The callback is read once into a local, so the null check and the call see the same
        // value; with no callback stored, nothing happens.
        InterstitialCallback callback = InterstitialManager.callback;
        if (callback != null) {
            callback.onFinished();
        }
        return Unit.INSTANCE;
    }
}
