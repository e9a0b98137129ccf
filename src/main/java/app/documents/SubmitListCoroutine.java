package app.documents;

import java.util.ArrayList;

public final class SubmitListCoroutine extends el.g_2 implements ll.p_2 {
    public final ll.l_2 $action;
    public final ArrayList $items;

    public SubmitListCoroutine(ll.l_2 action, ArrayList items, cl.f _completion) {
        super(2, _completion);
        this.$action = action;
        this.$items = items;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SubmitListCoroutine) p((vl.y_2) obj, (cl.f) obj2)).s(zk.k_2.a);
    }

    @Override
    public final cl.f p(Object obj, cl.f _completion) {
        return new SubmitListCoroutine(this.$action, this.$items, _completion);
    }

    @Override
    public final Object s(Object obj) {
        dl.a_2 _coroutine_suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(obj);
        // Unlike the other pending checks, this one leaves pending set, so a later coroutine
        // checking it can still run its action.
        if (DocScanner.pending) {
            this.$action.g(this.$items);
        }
        return zk.k_2.a;
    }
}
