package app.loader;

import app.builders.CoroutineBuilders;

import app.callbacks.ItemActionListener;

import app.continuations.TaskContinuation;

import app.coroutines.CoroutineState;

import app.coroutines2.TaskScope;

import app.lambdas.SuspendBlock;

import app.values.UnitValue;

/**
 * Reports success by passing TRUE to the onComplete of the enclosing coroutine, and does nothing
 * else.
 */
public final class ResetFlagCoroutine extends SuspendBlock implements ItemActionListener {
    public final SaveResultCoroutine this$0;

    public ResetFlagCoroutine(SaveResultCoroutine saveResultCoroutine, TaskContinuation continuation) {
        super(2, continuation);
        this.this$0 = saveResultCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetFlagCoroutine) create((TaskScope) scope, (TaskContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        return new ResetFlagCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(result);
        // The value sent is always TRUE, no matter what the enclosing coroutine has done so far.
        this.this$0.onComplete.invoke(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
