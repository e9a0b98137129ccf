/*
 * A coroutine body that runs the app's ad start-up. It schedules the interstitial manager, then
 * registers one app-open manager for both activity callbacks and process lifecycle events, and
 * finally marks ads as enabled. The body never suspends, so invoking it does all of this at once
 * and returns Unit.
 */
package app.launch2;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.common.ads.appopen.AppOpenManager;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;

public final class InitAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public InitAdsCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    private static Continuation createCoroutine(Continuation continuation) {
        return new InitAdsCoroutine(continuation);
    }

    private static Object runCoroutine(Object obj, Continuation continuation) {
        // Each invoke builds a fresh instance and runs its body directly, with Unit as the resumed
        // value; the receiver argument is ignored.
        return ((InitAdsCoroutine) createCoroutine(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return runCoroutine(obj, (Continuation) obj2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return createCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any side effect takes place.
        ResultKt.throwOnFailure(obj);
        InterstitialManager.INSTANCE.scheduleShow(false);
        // The same manager instance is registered as both the activity callbacks and the
        // process-wide observer, so it sees both kinds of event.
        AppOpenManager appOpenManager = new AppOpenManager();
        App application = App.instance;
        application.registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        // The ad start-up has run: screens may request ads from now on.
        ads.AdsState.adsEnabled = true;
        // coroutineState is never returned, so callers always get Unit and never a suspension
        // marker.
        return Unit.INSTANCE;
    }
}
