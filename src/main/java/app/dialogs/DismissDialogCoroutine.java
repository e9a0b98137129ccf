/*
 * Coroutine body that dismisses a DiscountDialog once it runs, following the Kotlin suspend-lambda
 * pattern of create, invoke and invokeSuspend.
 */
package app.dialogs;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ DiscountDialog dialog;

    public DismissDialogCoroutine(DiscountDialog discountDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = discountDialog;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that shares the same dialog but has its own
        // continuation.
        return new DismissDialogCoroutine(this.dialog, continuation);
    }

    @Override // app.listeners.ItemActionListener
    public final Object invoke(Object obj, Object obj2) {
        // Builds the instance for the given scope and runs its body at once, passing Unit as the
        // initial result.
        return ((DismissDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so the coroutine finishes in this single step.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
