/*
 * Runs once as a coroutine body and, while DocScanner.pending is set, hands the value held in a
 * shared Ref.ObjectRef to a one-argument callback. Nothing in it suspends, so it finishes in a
 * single step and returns Unit.
 */
package app.documents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    /**
     * Shared holder whose element is read when the body runs, not when the coroutine is built, so
     * the value delivered is whatever the holder contains at that moment.
     */
    public final Ref.ObjectRef result;

    public ApplyResultCoroutine(Function1 actionListener, Ref.ObjectRef resultHolder, Continuation continuation) {
        super(2, continuation);
        this.callback = actionListener;
        this.result = resultHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and starts it with
        // Unit as the resume value.
        return ((ApplyResultCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyResultCoroutine(this.callback, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        DocScanner docScanner = DocScanner.INSTANCE;
        // When pending is false the callback is skipped entirely and the held value is dropped.
        if (DocScanner.pending) {
            this.callback.invoke(this.result.element);
        }
        return Unit.INSTANCE;
    }
}
