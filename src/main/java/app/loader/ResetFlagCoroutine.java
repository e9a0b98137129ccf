/*
 * Coroutine body that reports success on a ContentSource by calling its onComplete callback with
 * true. invoke creates a new instance bound to the given continuation and runs invokeSuspend with
 * Unit; the body has no suspension point, so it completes in that single call.
 */
package app.loader;


import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.ResultKt;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentSource this$0;

    public ResetFlagCoroutine(ContentSource saveResultCoroutine, Continuation continuation) {
        super(2, continuation);
        this.this$0 = saveResultCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetFlagCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetFlagCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result holds a failure, and in that case
        // onComplete is not called.
        ResultKt.throwOnFailure(result);
        this.this$0.onComplete.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
