package app.loader;

import app.builders.CoroutineBuilders;

import app.callbacks.ActionListener;
import app.callbacks.ItemActionListener;

import app.refs.BooleanHolder;

import app.continuations.TaskContinuation;

import app.coroutines.CoroutineState;

import app.coroutines2.TaskScope;

import app.lambdas.SuspendBlock;

import app.values.UnitValue;

/**
 * Finishes a save. It hides loading, removes the output file when the flag is false, and reports
 * the flag.
 */
public final class DeleteFileCoroutine extends SuspendBlock implements ItemActionListener {
    public final ActionListener $callback;
    public final BooleanHolder $preview;
    public final SaveResultCoroutine this$0;

    public DeleteFileCoroutine(SaveResultCoroutine saveResultCoroutine, BooleanHolder preview, ActionListener actionListener, TaskContinuation continuation) {
        super(2, continuation);
        this.this$0 = saveResultCoroutine;
        this.$preview = preview;
        this.$callback = actionListener;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteFileCoroutine) create((TaskScope) scope, (TaskContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        return new DeleteFileCoroutine(this.this$0, this.$preview, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(result);
        // Loading is hidden before the file is touched and before the callback runs.
        this.this$0.hideLoading();
        BooleanHolder preview = this.$preview;
        // The output file is only kept when the operation succeeded.
        if (!preview.value) {
            // The result of delete is not checked, and the callback runs either way.
            this.this$0.getOutputFile().delete();
        }
        // The callback receives the same flag value that decided the deletion above.
        this.$callback.invoke(preview.value);
        return UnitValue.INSTANCE;
    }
}
