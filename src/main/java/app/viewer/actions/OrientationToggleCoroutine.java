/*
 * Coroutine body that flips the activity's requested screen orientation between portrait and
 * landscape based on the current configuration. invoke() creates a new instance through create()
 * and runs its body straight away. The body never suspends, so the orientation request is made
 * before invoke() returns. ViewerCallback launches it on the main dispatcher, which keeps the
 * activity call on the UI thread.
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

public final class OrientationToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewDocumentActivity activity;

    public OrientationToggleCoroutine(ViewDocumentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OrientationToggleCoroutine coroutine = (OrientationToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrientationToggleCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the orientation is touched.
        ResultKt.throwOnFailure(obj);
        ViewDocumentActivity activity = this.activity;
        activity.getClass();
        // Switches to portrait when in landscape, otherwise to landscape
        activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == 2 ? 1 : 0);
        return Unit.INSTANCE;
    }
}
