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
 * Toggles the screen orientation. ViewerCallback launches it on the main dispatcher.
 */
public final class OrientationToggleCoroutine extends SuspendTask implements ItemActionListener {
    public final ViewDocumentActivity activity;

    public OrientationToggleCoroutine(ViewDocumentActivity activity, TaskContinuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each run uses a fresh instance, resumed once with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrientationToggleCoroutine coroutine = (OrientationToggleCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new OrientationToggleCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(obj);
        // 2 is Configuration.ORIENTATION_LANDSCAPE, 1 requests portrait and 0 requests landscape.
        // The result is a fixed orientation, so the sensor no longer rotates the screen until
        // another request such as ViewerRunnable case 0.
        ViewDocumentActivity activity = this.activity;
        activity.getClass();
        // Switches to portrait when in landscape, otherwise to landscape
        activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == 2 ? 1 : 0);
        return UnitResult.INSTANCE;
    }
}
