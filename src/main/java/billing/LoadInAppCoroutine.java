package billing;

import java.util.ArrayList;
import java.util.Collection;

import app.util.k0_2;

public final class LoadInAppCoroutine extends el.g_2 implements ll.p_2 {
    public final BillingManager repository;

    public LoadInAppCoroutine(final BillingManager repository, final cl.f completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final LoadInAppCoroutine coroutine = (LoadInAppCoroutine) this.p(scope, (cl.f) completion);
        final zk.k_2 unit = zk.k_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final cl.f p(final Object value, final cl.f completion) {
        return new LoadInAppCoroutine(this.repository, completion);
    }

    @Override
    public final Object s(final Object result) {
        dl.a_2 state = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(result);
        this.repository.productLoadState = ProductLoadState.LOADING;
        final ArrayList temp = new ArrayList();
        final ArrayList<String> list = new ArrayList<>();
        list.addAll((Collection<? extends String>) this.repository.inAppIds);
        list.addAll((Collection<? extends String>) this.repository.knownInAppIds);
        final r7.d_2 billingClient = this.repository.billingClient;
        if (billingClient == null) {
            k0_2.l0("billingClient");
            throw null;
        }
        final QueryResultHandler handler = new QueryResultHandler(1, this.repository, temp);
        BillingManager.queryItems(this.repository, billingClient, "inapp", list, handler);
        return zk.k_2.a;
    }
}
