package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.k0_2;
import app.util.w0_2;

import app.coroutines2.j0_2;

public final class HandleResponseCoroutine extends el.g_2 implements ll.p_2 {
    public final BillingManager repository;
    public final List<Purchase> purchases;
    public final r7.k_2 billingResult;

    public HandleResponseCoroutine(final BillingManager repository,
                            final r7.k_2 billingResult,
                            final List<Purchase> purchases,
                            final cl.f completion) {
        super(2, completion);
        this.repository = repository;
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final HandleResponseCoroutine coroutine = (HandleResponseCoroutine) this.p(scope, (cl.f) completion);
        final zk.k_2 unit = zk.k_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final cl.f p(final Object value, final cl.f completion) {
        return new HandleResponseCoroutine(this.repository, this.billingResult, this.purchases, completion);
    }

    @Override
    public final Object s(final Object result) {
        dl.a_2 state = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(result);
        final r7.k_2 billingResult = this.billingResult;
        k0_2.l(billingResult);
        final BillingManager repository = this.repository;
        final List<Purchase> purchases = this.purchases;
        final Collection collection = purchases;
        // Listeners are only notified when the update carries purchases
        if (collection != null && !collection.isEmpty()) {
            final int responseCode = billingResult.a;
            final ArrayList<BillingListener> listeners = repository.listeners;
            switch (responseCode) {
                case 0:
                    for (BillingListener listener : listeners) {
                        listener.onConnected();
                    }
                    g1.m_2.r(w0_2.a(j0_2.b), null, null, new ProcessPurchasesCoroutine(purchases, repository, null), 3);
                    break;
                case 1:
                    for (BillingListener listener : listeners) {
                        listener.onUserCanceled();
                    }
                    break;
                case 6:
                    for (BillingListener listener : listeners) {
                        listener.onBillingError();
                    }
                    break;
                case 7:
                    for (BillingListener listener : listeners) {
                        listener.onItemAlreadyOwned();
                    }
                    break;
            }
        }
        return zk.k_2.a;
    }
}
