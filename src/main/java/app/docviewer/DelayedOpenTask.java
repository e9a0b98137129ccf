/*
 * Coroutine body that, when run, schedules a SessionRunnable built from the captured session,
 * path, view model and callback on the main looper, then finishes at once while the runnable
 * waits. invoke builds a fresh copy bound to the given continuation through create and runs it, so
 * the same four captured values reach every run.
 */
package app.docviewer;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.editor.SessionRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.artifex.sonui.editor.SODocSession;

public final class DelayedOpenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public final String path;

    public final DocumentViewModel viewModel;

    public final SODocSession session;

    public DelayedOpenTask(SODocSession session, String path, DocumentViewModel viewModel, Function1 callback, Continuation completion) {
        super(2, completion);
        this.session = session;
        this.path = path;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedOpenTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedOpenTask(this.session, this.path, this.viewModel, this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in from the previous step is rethrown here, before anything is
        // scheduled.
        ResultKt.throwOnFailure(result);
        // Runs the session task on the main thread after a short delay.
        return new Handler(Looper.getMainLooper()).postDelayed(new SessionRunnable(this.session, this.path, this.viewModel, this.callback, 1), 2500L);
    }
}
