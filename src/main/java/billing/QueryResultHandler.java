/*
 * Receives product detail lists from queryItems and chains the two product queries. Each
 * ProductDetails becomes a ProductItem appended to the results list shared by every handler in one
 * chain. The non-zero mode then starts the "subs" query, and mode 0 publishes the list. Example:
 * three in-app details followed by two subscription details give one five-item list, stored as the
 * manager's products and sent to listeners.
 */
package billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingClient;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

/*
 * Handles query results. Mode 1 collects the in-app items and then queries the
 * subscriptions with a mode 0 handler; mode 0 stores everything collected and
 * notifies the listeners.
 */
public final class QueryResultHandler implements ProductQueryCallback, PurchaseQueryCallback {

    /**
     * 0 marks the last query of the chain; any other value, not just 1, takes the in-app path.
     */
    public final int mode;
    public final BillingManager repository;
    /**
     * Owned by the chain and only ever appended to, never cleared, so the items from both queries
     * end up together.
     */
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
                // A null data list throws from checkNotNullParameter before anything is stored, so
                // products keep their previous value.
                Intrinsics.checkNotNullParameter(data, "data");
                ArrayList temp = results;
                for (ProductDetails details : (List<ProductDetails>) data) {
                    temp.add(new ProductItem(details));
                }
                BillingManager repo = repository;
                repo.products = temp;
                repo.productLoadState = ProductLoadState.LOADED;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyProductsCoroutine(repo, temp, null));
                return;
            }
            default: /* in-app items received; query subscriptions next */ {
                Intrinsics.checkNotNullParameter(data, "data");
                ArrayList temp = results;
                for (ProductDetails details : (List<ProductDetails>) data) {
                    temp.add(new ProductItem(details));
                }
                BillingManager repo = repository;
                BillingClient billingClient = repo.billingClient;
                if (billingClient != null) {
                    // The new handler gets the same list, so the subscriptions are appended after
                    // the in-app items.
                    QueryResultHandler handler = new QueryResultHandler(0, repo, temp);
                    String productType = "subs";
                    BillingManager.queryItems(repo, billingClient, productType, repo.subscriptionIds, handler);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
        }
    }
}
