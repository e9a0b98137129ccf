package app.documents;

import app.handlers.LoadingDialog;

public final class ApplyActionCoroutine extends el.g_2 implements ll.p_2 {
    public final LoadingDialog $callback;
    public final boolean $clearCache;
    public final ll.l_2 $action;
    public final boolean $notify;

    public ApplyActionCoroutine(boolean clearCache, LoadingDialog callback, ll.l_2 action, boolean notify, cl.f _completion) {
        super(2, _completion);
        this.$clearCache = clearCache;
        this.$callback = callback;
        this.$action = action;
        this.$notify = notify;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ApplyActionCoroutine) p((vl.y_2) obj, (cl.f) obj2)).s(zk.k_2.a);
    }

    @Override
    public final cl.f p(Object obj, cl.f _completion) {
        return new ApplyActionCoroutine(this.$clearCache, this.$callback, this.$action, this.$notify, _completion);
    }

    @Override
    public final Object s(Object obj) {
        dl.a_2 _coroutine_suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(obj);
        // The dialog is dismissed only when clearCache is set, and a null callback is skipped.
        if (this.$clearCache) {
            LoadingDialog loadingDialog = this.$callback;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        // pending is cleared before the action runs, so a coroutine reaching this check afterwards
        // does not run its action again.
        if (DocScanner.pending) {
            DocScanner.pending = false;
            // The action receives notify boxed as a Boolean.
            Boolean valueOf = Boolean.valueOf(this.$notify);
            this.$action.g(valueOf);
        }
        return zk.k_2.a;
    }
}
