/*
 * Coroutine body that recolors the viewer's chrome from the activity's colorId by queuing
 * ViewerRunnable mode 1 with runOnUiThread. Like the other coroutines here, invoke() builds a
 * fresh instance through create() and runs the body at once without suspending. Because the color
 * work goes through runOnUiThread, the body may be launched from any dispatcher. When it is
 * already on the UI thread, the runnable executes immediately.
 */
package app.viewer.actions;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ThemeColorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewDocumentActivity activity;

    public ThemeColorCoroutine(ViewDocumentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThemeColorCoroutine coroutine = (ThemeColorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeColorCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so no color change is queued on error.
        ResultKt.throwOnFailure(obj);
        int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
        ViewDocumentActivity activity = this.activity;
        activity.getClass();
        // Applies the document color to the status bar, toolbar and search bar
        activity.runOnUiThread(new ViewerRunnable(activity, 1));
        return Unit.INSTANCE;
    }
}
