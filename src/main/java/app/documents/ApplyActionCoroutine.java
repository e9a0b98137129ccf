/*
 * Coroutine body that may dismiss a loading dialog and then, if a scan result is pending, hands
 * the notify flag to a callback. It reads and clears the shared DocScanner.pending flag, so a
 * later body that checks the flag sees false until something sets it again. The body never
 * suspends.
 */
package app.documents;

import app.handlers.LoadingDialog;

public final class ApplyActionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoadingDialog $callback;
    public final boolean $clearCache;
    public final kotlin.jvm.functions.Function1 $action;
    public final boolean $notify;

    public ApplyActionCoroutine(boolean clearCache, LoadingDialog callback, kotlin.jvm.functions.Function1 action, boolean notify, kotlin.coroutines.Continuation _completion) {
        super(2, _completion);
        this.$clearCache = clearCache;
        this.$callback = callback;
        this.$action = action;
        this.$notify = notify;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the given continuation and runs it at once with
        // Unit; the scope argument is only cast and is not kept.
        return ((ApplyActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation _completion) {
        return new ApplyActionCoroutine(this.$clearCache, this.$callback, this.$action, this.$notify, _completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons _coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The dialog is dismissed only when clearCache is true and a dialog was supplied; a null
        // callback is skipped.
        if (this.$clearCache) {
            LoadingDialog loadingDialog = this.$callback;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        // The flag is cleared before the action runs, so the action runs at most once each time
        // the flag is set, and the flag stays cleared even if the action throws.
        if (DocScanner.pending) {
            DocScanner.pending = false;
            Boolean valueOf = Boolean.valueOf(this.$notify);
            this.$action.invoke(valueOf);
        }
        return kotlin.Unit.INSTANCE;
    }
}
