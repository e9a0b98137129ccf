/*
 * Coroutine body that only shows the saving-error toast on the snapshot activity; it captures
 * nothing but the activity and never suspends.
 */
package app.share;

import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;
import com.documentreader.documentviewer.office.R;

import app.launch.DocumentUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnapDocActivity activity;

    public SaveErrorCoroutine(SnapDocActivity snapDocActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = snapDocActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance holding the same activity, bound to the new
        // continuation.
        return new SaveErrorCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and invokeSuspend always receives Unit.
        return ((SaveErrorCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineStateCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the toast only appears when the coroutine resumed
        // normally.
        ResultKt.throwOnFailure(obj);
        DocumentUtils.showToast(this.activity, R.string.sodk_editor_error_saving_document);
        return Unit.INSTANCE;
    }
}
