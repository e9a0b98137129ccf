package app.docviewer;

import android.os.Handler;
import android.os.Looper;

import app.continuations.ContinuationRef;
import app.coroutines.CoroutineState;
import app.coroutines2.TaskScope;
import app.editor.SessionRunnable;
import app.functions.ActionListener;
import app.functions.ItemActionListener;
import app.lang.UnitValue;
import app.runtime.CoroutineBuilders;
import app.suspend.SuspendTask;

import com.artifex.sonui.editor.SODocSession;

/**
 * Coroutine body that, when resumed, posts a SessionRunnable to the main looper to run 2500 ms
 * later.
 */
public final class DelayedOpenTask extends SuspendTask implements ItemActionListener {
    public final ActionListener callback;

    public final String path;

    public final DocumentViewModel viewModel;

    public final SODocSession session;

    public DelayedOpenTask(SODocSession session, String path, DocumentViewModel viewModel, ActionListener callback, ContinuationRef completion) {
        super(2, completion);
        this.session = session;
        this.path = path;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy bound to the given completion and runs its body at once.
        return ((DelayedOpenTask) create((TaskScope) scope, (ContinuationRef) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef completion) {
        // The value argument is ignored; only the captured session, path, view model and callback
        // carry over.
        return new DelayedOpenTask(this.session, this.path, this.viewModel, this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so nothing is posted after an error.
        CoroutineBuilders.throwOnFailure(result);
        // Runs the session task on the main thread after a short delay.
        return new Handler(Looper.getMainLooper()).postDelayed(new SessionRunnable(this.session, this.path, this.viewModel, this.callback, 1), 2500L);
    }
}
