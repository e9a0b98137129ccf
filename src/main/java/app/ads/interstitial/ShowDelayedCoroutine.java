/*
 * Coroutine state machine that waits delayMillis, then clears InterstitialManager.loading and
 * starts a new load. label records progress: it is 0 on the first run and 1 after delay has
 * suspended and then resumed this coroutine.
 */
package app.ads.interstitial;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** Waits until the preload time has come, then loads the next interstitial. */
public final class ShowDelayedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create copies this into each new instance, so each invocation waits the same time.
     */
    public final long delayMillis;
    public int label;

    public ShowDelayedCoroutine(long delayMillis, Continuation completion) {
        super(2, completion);
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowDelayedCoroutine(this.delayMillis, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowDelayedCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before delay is called, so when delay suspends and later resumes
                // this object, invokeSuspend takes case 1 and goes straight to the load instead of
                // waiting again.
                this.label = 1;
                // If delay returns without suspending, as it does for a zero or negative delay,
                // control breaks out and the load starts at once.
                if (DelayKt.delay(this.delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the coroutine was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // scheduleShow left loading set while this job waited.
        InterstitialManager.loading = false;
        InterstitialManager.loadAd(InterstitialManager.INSTANCE);
        return Unit.INSTANCE;
    }
}
