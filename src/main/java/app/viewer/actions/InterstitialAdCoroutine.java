package app.viewer.actions;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import images.NavigationAction;

import java.io.File;

import builders.CoroutineBuilders;
import callbacks.ItemActionListener;
import continuations.TaskContinuation;
import app.coroutines.CoroutineState;
import coroutines2.TaskScope;
import results.UnitResult;
import tasks.SuspendTask;

/**
 * Hands the activity and file to the interstitial ad manager. This coroutine does not navigate to
 * the file itself.
 */
public final class InterstitialAdCoroutine extends SuspendTask implements ItemActionListener {
    public final ViewDocumentActivity activity;
    public final File file;

    public InterstitialAdCoroutine(ViewDocumentActivity activity, File file, TaskContinuation continuation) {
        super(2, continuation);
        this.activity = activity;
        // create copies the file into every new instance, so each run works on the same file.
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run uses a fresh instance, resumed once with Unit.
        InterstitialAdCoroutine coroutine = (InterstitialAdCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new InterstitialAdCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any ad is requested.
        CoroutineBuilders.throwOnFailure(obj);
        InterstitialManager interstitialManager = InterstitialManager.INSTANCE;
        File file = this.file;
        ViewDocumentActivity activity = this.activity;
        interstitialManager.show(activity, new NavigationAction(1, activity, file), false);
        return UnitResult.INSTANCE;
    }
}
