package app.launch2;

import androidx.lifecycle.r0_2;

import app.common.NoResult;
import app.context.AppContextHolder;
import app.continuation.Resumable;
import app.coroutines.CoroutineState;
import app.functions.ItemActionListener;
import app.result.CoroutineBuilders;
import app.suspend.SuspendTask;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.common.ads.appopen.AppOpenManager;
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;

/**
 * Ad setup run as a coroutine body; it never suspends and returns NoResult.VALUE.
 */
public final class InitAdsCoroutine extends SuspendTask implements ItemActionListener {
    public InitAdsCoroutine(Resumable continuation) {
        super(2, continuation);
    }

    private static Resumable createCoroutine(Resumable continuation) {
        return new InitAdsCoroutine(continuation);
    }

    private static Object runCoroutine(Object obj, Resumable continuation) {
        // A fresh instance per invoke, and the first argument is ignored.
        return ((InitAdsCoroutine) createCoroutine(continuation)).invokeSuspend(NoResult.VALUE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return runCoroutine(obj, (Resumable) obj2);
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return createCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(obj);
        InterstitialManager.INSTANCE.scheduleShow(false);
        // Each run makes and registers a new manager, so running twice registers two. The same
        // instance is passed to r0_2.i.f.a.
        AppOpenManager appOpenManager = new AppOpenManager();
        App application = App.instance;
        AppContextHolder.getApp().registerActivityLifecycleCallbacks(appOpenManager);
        r0_2.i.f.a(appOpenManager);
        return NoResult.VALUE;
    }
}
