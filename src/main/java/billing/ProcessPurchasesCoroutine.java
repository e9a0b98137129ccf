package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import callbacks.RecorderCallback;

import app.util.k0_2;
import app.util.w0_2;

import app.coroutines2.j0_2;
import app.coroutines2.y_2;

public final class ProcessPurchasesCoroutine extends el.g_2 implements ll.p_2 {
    public final BillingManager repository;
    public final List<Purchase> purchases;
    public Object scope;


    public ProcessPurchasesCoroutine(final List<Purchase> purchases,
                              final BillingManager repository,
                              final cl.f completion) {
        super(2, completion);
        this.purchases = purchases;
        this.repository = repository;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final ProcessPurchasesCoroutine coroutine = (ProcessPurchasesCoroutine) this.p(scope, (cl.f) completion);
        final zk.k_2 unit = zk.k_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final cl.f p(final Object value, final cl.f completion) {
        final ProcessPurchasesCoroutine coroutine = new ProcessPurchasesCoroutine(this.purchases, this.repository, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object s(final Object result) {
        dl.a_2 state = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(result);
        y_2 coroutineScope = (y_2) this.scope;
        final Iterator<Purchase> purchases = this.purchases.iterator();
        while (purchases.hasNext()) {
            final Purchase purchase = purchases.next();
            // The purchase text carries its token, so only the product ids are logged
            Log.d("log_ConsumeParams", "billingResponseOk: " + purchase.a());
            final Iterator productIds = purchase.a().iterator();
            final BillingManager repository = this.repository;
            if (productIds.hasNext()) {
                final String next1 = (String) productIds.next();
                final Iterator iterator2 = ((Iterable) repository.knownInAppIds).iterator();
                String next2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = (String) iterator2.next();
                    if (k0_2.e(next1, next2)) {
                        break;
                    }
                }
                if (next2 != null) {
                    g1.m_2.r(w0_2.a(j0_2.b), null, null, new ProductPurchaseCoroutine(purchase, next1, repository, null), 3);
                }
            }
            if (!purchase.c.optBoolean("acknowledged", true)) {
                final r7.d_2 billingClient = repository.billingClient;
                if (billingClient == null) {
                    k0_2.l0("billingClient");
                    throw null;
                }
                final RecorderCallback consumeParams = new RecorderCallback(0);
                g1.m_2.r(w0_2.a(j0_2.b), null, null, new ConsumeCoroutine(purchase, billingClient, repository, consumeParams, null), 3);
            }
        }
        return zk.k_2.a;
    }
}
