package billing;

import app.util.k0_2;
import app.util.w0_2;

import app.coroutines2.j0_2;

public final class BillingSetupListener {
    public final BillingManager repository;

    public BillingSetupListener(final BillingManager repository) {
        super();
        this.repository = repository;
    }

    public final void onSetupFinished(final r7.k_2 billingResult) {
        k0_2.p(billingResult, "billingResult");
        final BillingManager repository = this.repository;
        repository.setupPending = false;
        if (billingResult.a == 0) {
            final bm.e_2 ioDispatcher = j0_2.b;
            g1.m_2.r(w0_2.a(ioDispatcher), null, null, new QueryPurchasesCoroutine(repository, null), 3);
            g1.m_2.r(w0_2.a(ioDispatcher), null, null, new LoadInAppCoroutine(repository, null), 3);
        }
        else {
            repository.productLoadState = ProductLoadState.LOAD_FAILED;
            repository.subscriptionLoadState = SubscriptionLoadState.LOAD_FAILED;
            final bm.f defaultDispatcher = j0_2.a;
            g1.m_2.r(w0_2.a(am.o_2.a), null, null, new NotifyListenersCoroutine(repository, null), 3);
        }
    }
}
