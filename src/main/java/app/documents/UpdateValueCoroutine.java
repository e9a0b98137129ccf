/*
 * Coroutine body that, when DocScanner.pending is set, clears the flag and passes the value held
 * in a shared Ref.ObjectRef to a callback. The element is read when the body runs, not when the
 * coroutine is built, so the action receives whatever the ref holds at that moment, including
 * null.
 */
package app.documents;

public final class UpdateValueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 $action;
    public final kotlin.jvm.internal.Ref.ObjectRef $result;

    public UpdateValueCoroutine(kotlin.jvm.functions.Function1 action, kotlin.jvm.internal.Ref.ObjectRef result, kotlin.coroutines.Continuation _completion) {
        super(2, _completion);
        this.$action = action;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateValueCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation _completion) {
        // The copy shares the same ObjectRef, so writes to element made before the body runs are
        // what the action receives.
        return new UpdateValueCoroutine(this.$action, this.$result, _completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons _coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (DocScanner.pending) {
            // The flag is cleared before the action is invoked, so the action runs at most once
            // each time the flag is set.
            DocScanner.pending = false;
            Object obj2 = this.$result.element;
            this.$action.invoke(obj2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
