package billing;

import java.util.Iterator;

public final class NotifyListenersCoroutine extends el.g_2 implements ll.p_2 {
    public final BillingManager repository;

    public NotifyListenersCoroutine(final BillingManager repository, final cl.f completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final NotifyListenersCoroutine coroutine = (NotifyListenersCoroutine) this.p(scope, (cl.f) completion);
        final zk.k_2 unit = zk.k_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final cl.f p(final Object value, final cl.f completion) {
        return new NotifyListenersCoroutine(this.repository, completion);
    }

    @Override
    public final Object s(final Object result) {
        dl.a_2 state = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(result);
        final Iterator iterator = this.repository.listeners.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return zk.k_2.a;
            }
            ((BillingListener) iterator.next()).onLoadFailed();
        }
    }
}
