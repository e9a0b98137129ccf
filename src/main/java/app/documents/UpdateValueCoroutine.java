package app.documents;

public final class UpdateValueCoroutine extends el.g_2 implements ll.p_2 {
    public final ll.l_2 $action;
    public final ml.r_2 $result;

    public UpdateValueCoroutine(ll.l_2 action, ml.r_2 result, cl.f _completion) {
        super(2, _completion);
        this.$action = action;
        this.$result = result;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((UpdateValueCoroutine) p((vl.y_2) obj, (cl.f) obj2)).s(zk.k_2.a);
    }

    @Override
    public final cl.f p(Object obj, cl.f _completion) {
        return new UpdateValueCoroutine(this.$action, this.$result, _completion);
    }

    @Override
    public final Object s(Object obj) {
        dl.a_2 _coroutine_suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(obj);
        // pending is reset before the call, so the value is delivered once per pending flag.
        if (DocScanner.pending) {
            DocScanner.pending = false;
            // result.a is read when the coroutine runs, not when it was created.
            Object obj2 = this.$result.a;
            this.$action.g(obj2);
        }
        return zk.k_2.a;
    }
}
