package billing;

import java.util.ArrayList;
import java.util.List;

import app.util.k0_2;
import app.util.w0_2;

import app.coroutines2.j0_2;

/*
 * Handles query results. Mode 1 collects the in-app items and then queries the
 * subscriptions with a mode 0 handler; mode 0 stores everything collected and
 * notifies the listeners.
 */
public final class QueryResultHandler implements ProductQueryCallback, PurchaseQueryCallback {

    public final int mode;
    public final BillingManager repository;
    public final ArrayList results;

    public QueryResultHandler(int mode, BillingManager repository, ArrayList results) {
        this.mode = mode;
        this.repository = repository;
        this.results = results;
    }

    @Override
    public void onQueryResult(List data) {
        switch (mode) {
            case 0: /* last query: publish all collected items */ {
                k0_2.p(data, "data");
                ArrayList temp = results;
                for (r7.r_2 details : (List<r7.r_2>) data) {
                    temp.add(new ProductItem(details));
                }
                BillingManager repo = repository;
                repo.products = temp;
                repo.productLoadState = ProductLoadState.LOADED;
                bm.f defaultDispatcher = j0_2.a;
                g1.m_2.r(w0_2.a(am.o_2.a), null, null, new NotifyProductsCoroutine(repo, temp, null), 3);
                return;
            }
            default: /* in-app items received; query subscriptions next */ {
                k0_2.p(data, "data");
                ArrayList temp = results;
                for (r7.r_2 details : (List<r7.r_2>) data) {
                    temp.add(new ProductItem(details));
                }
                BillingManager repo = repository;
                r7.d_2 billingClient = repo.billingClient;
                if (billingClient != null) {
                    QueryResultHandler handler = new QueryResultHandler(0, repo, temp);
                    String productType = "subs";
                    BillingManager.queryItems(repo, billingClient, productType, repo.subscriptionIds, handler);
                    return;
                } else {
                    k0_2.l0("billingClient");
                    throw null;
                }
            }
        }
    }
}
