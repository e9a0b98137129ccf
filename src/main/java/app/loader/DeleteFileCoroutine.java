/*
 * Coroutine body that finishes an operation on a ContentSource: it hides the loading state,
 * deletes the output file when the shared flag is false, and then reports the flag to the
 * callback. invoke builds a fresh copy bound to the given continuation and runs it at once; the
 * body has no suspension point, so it finishes in one call.
 */
package app.loader;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.ResultKt;

public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final Ref.BooleanRef $preview;
    public final ContentSource this$0;

    public DeleteFileCoroutine(ContentSource saveResultCoroutine, Ref.BooleanRef preview, Function1 actionListener, Continuation continuation) {
        super(2, continuation);
        this.this$0 = saveResultCoroutine;
        this.$preview = preview;
        this.$callback = actionListener;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteFileCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteFileCoroutine(this.this$0, this.$preview, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.this$0.hideLoading();
        // The flag is a Ref shared with the code that launched this coroutine, so the value read
        // here is whatever that code set before the coroutine ran.
        Ref.BooleanRef preview = this.$preview;
        // The output file is only kept when the operation succeeded.
        if (!preview.element) {
            this.this$0.getOutputFile().delete();
        }
        this.$callback.invoke(preview.element);
        return Unit.INSTANCE;
    }
}
