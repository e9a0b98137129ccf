package billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

import callbacks.RecorderCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The purchase query's answer (the billing job of the left-out TaskEventHandler, mode 13):
 * collects the owned products of the purchases (a pending one is skipped), acknowledges the
 * acknowledged-or-not purchases through the manager or consumes the unacknowledged ones, then
 * hands the list to the QueryResultHandler: mode 0 publishes it, mode 1 queries the
 * subscriptions into the same list.
 */
public final class PurchaseQueryHandler implements PurchasesResponseListener {
    public final BillingManager manager;
    public final BillingClient billingClient;
    public final PurchaseQueryCallback callback;

    public PurchaseQueryHandler(BillingManager manager, BillingClient billingClient, PurchaseQueryCallback callback) {
        this.manager = manager;
        this.billingClient = billingClient;
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        ArrayList results = new ArrayList();
        // 0 is the Play Billing OK code. On any other code the results stay empty, but the handler
        // below still runs.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    continue;
                }
                results.addAll(purchase.getProducts());
                if (purchase.isAcknowledged()) {
                    manager.acknowledge(purchase);
                } else {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ConsumeCoroutine(purchase, billingClient, manager, new RecorderCallback(1), null));
                }
            }
        }
        QueryResultHandler handler = (QueryResultHandler) callback;
        BillingManager repository = handler.repository;
        ArrayList arrayList = handler.results;
        arrayList.addAll(results);
        if (handler.mode == 0) {
            repository.purchases = arrayList;
            repository.loadState = SubscriptionLoadState.LOADED;
            Log.d("log_billing123", "queryPurchases thread: " + Thread.currentThread());
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new NotifySubscriptionsCoroutine(repository, arrayList, null));
        } else {
            // After the in-app purchases, the subscriptions go into the same list.
            BillingManager.queryPurchases(repository, repository.billingClient, "subs", new QueryResultHandler(0, repository, arrayList));
        }
    }
}
