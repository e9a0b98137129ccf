package app.viewer.actions;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import builders.CoroutineBuilders;
import callbacks.ItemActionListener;
import continuations.TaskContinuation;
import app.coroutines.CoroutineState;
import coroutines2.TaskScope;
import results.UnitResult;
import tasks.SuspendTask;

/**
 * Applies the document color. The body has no suspension points, so it finishes in a single step.
 */
public final class ThemeColorCoroutine extends SuspendTask implements ItemActionListener {
    public final ViewDocumentActivity activity;

    public ThemeColorCoroutine(ViewDocumentActivity activity, TaskContinuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run uses a fresh instance, resumed once with Unit.
        ThemeColorCoroutine coroutine = (ThemeColorCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new ThemeColorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(obj);
        int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
        // runOnUiThread is used because this coroutine's dispatcher is chosen by its caller, and
        // window and view colors must be set on the UI thread.
        ViewDocumentActivity activity = this.activity;
        // Fails with a NullPointerException if activity is null.
        activity.getClass();
        // Applies the document color to the status bar, toolbar and search bar
        activity.runOnUiThread(new ViewerRunnable(activity, 1));
        return UnitResult.INSTANCE;
    }
}
