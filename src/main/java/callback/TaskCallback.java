package callback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity;

import app.launch2.SplashAdsInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The splash's consent callbacks. Kind 18 (owner: the splash) starts the ads SDK once, off the
 * main thread; kind 2 (owner: that callback) is the consent failure listener, which goes on
 * with the ads start-up all the same.
 */
public final class TaskCallback implements Function0, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object owner;
    public final int kind;
    public boolean started;

    public TaskCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 2) {
            return ((TaskCallback) owner).invoke();
        }
        if (!started) {
            started = true;
            SplashMainActivity activity = (SplashMainActivity) owner;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SplashAdsInitializer(activity, App.instance).initialize(continuation));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        invoke();
    }
}
