package app.documents;

import events.UpdateRecentEvent;

public final class PostEmptyEventCoroutine extends el.g_2 implements ll.p_2 {
    public PostEmptyEventCoroutine(cl.f _completion) {
        super(2, _completion);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((PostEmptyEventCoroutine) p((vl.y_2) obj, (cl.f) obj2)).s(zk.k_2.a);
    }

    @Override
    public final cl.f p(Object obj, cl.f _completion) {
        // No state is held, so a new instance needs only the completion.
        return new PostEmptyEventCoroutine(_completion);
    }

    @Override
    public final Object s(Object obj) {
        dl.a_2 _coroutine_suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(obj);
        // Posted with no payload and without checking DocScanner.pending.
        so.f.b().e(new UpdateRecentEvent());
        return zk.k_2.a;
    }
}
