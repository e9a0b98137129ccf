package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's connection to Play Billing: loads the in-app products and the subscriptions, the
 * purchases the user owns, and starts purchase flows. Results reach the registered
 * BillingListeners. A user becomes paid only through a purchase that the store reports.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public final ArrayList<BillingListener> listeners = new ArrayList<>();
    /** Non-consumable in-app product ids. */
    public final List<String> inAppIds;
    /** Consumable in-app product ids: a purchase of one of them is consumed. */
    public final List<String> knownInAppIds;
    public final List<String> subscriptionIds;
    public BillingClient billingClient;
    public ArrayList<ProductItem> products = new ArrayList<>();
    public ArrayList purchases = new ArrayList();
    public ProductLoadState productLoadState = ProductLoadState.LOADING;
    public SubscriptionLoadState subscriptionLoadState = SubscriptionLoadState.LOADING;
    public SubscriptionLoadState loadState = SubscriptionLoadState.LOADING;
    public boolean setupPending = true;

    public BillingManager(Context context, List<String> productIds, List<String> subscriptionIds, List<String> promotionIds) {
        this.inAppIds = productIds != null ? productIds : Collections.emptyList();
        this.subscriptionIds = subscriptionIds != null ? subscriptionIds : Collections.emptyList();
        this.knownInAppIds = promotionIds != null ? promotionIds : Collections.emptyList();
        this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        this.billingClient.startConnection(new BillingSetupListener(this));
    }

    /**
     * Registers a listener. Results that are already in are handed to it at once: the loaded
     * products and purchases, or the load failure.
     */
    public final void addListener(BillingListener listener) {
        listeners.add(listener);
        if (productLoadState == ProductLoadState.LOAD_FAILED || subscriptionLoadState == SubscriptionLoadState.LOAD_FAILED) {
            listener.onLoadFailed();
            return;
        }
        if (productLoadState == ProductLoadState.LOADED) {
            listener.onProductsLoaded(products);
        }
        if (loadState == SubscriptionLoadState.LOADED) {
            listener.onSubscriptionsLoaded(purchases);
        }
    }

    /** Starts the store's purchase flow for a loaded product; an unknown product starts nothing. */
    public final void launchPurchase(Activity activity, String productId) {
        ProductItem item = null;
        for (ProductItem product : products) {
            if (product.getProductId().equals(productId)) {
                item = product;
                break;
            }
        }
        if (item == null) {
            Log.d("log_billing123", "launchPurchase: product not loaded: " + productId);
            return;
        }
        ProductDetails details = item.details;
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build();
        BillingResult result = billingClient.launchBillingFlow(activity, flowParams);
        Log.d("log_billing123", "launchBillingFlow: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    /** Acknowledges a purchase that the store reports as purchased and not yet acknowledged. */
    public final void acknowledge(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, billingResult ->
                Log.d("log_billing123", "acknowledgePurchase: " + billingResult.getResponseCode()));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleResponseCoroutine(this, billingResult, purchases, null));
    }

    /** Loads the details of the given products of one type ("inapp" or "subs") into the callback. */
    public static void queryItems(BillingManager manager, BillingClient billingClient, String productType, List<String> ids, ProductQueryCallback callback) {
        if (ids.isEmpty()) {
            callback.onQueryResult(new ArrayList());
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String id : ids) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            Log.d("log_billing123", "queryProductDetails " + productType + ": " + billingResult.getResponseCode());
            callback.onQueryResult(productDetailsList);
        });
    }

    /** Loads the purchases of one type that the user owns; PurchaseQueryHandler hands them to the callback. */
    public static void queryPurchases(BillingManager manager, BillingClient billingClient, String productType, PurchaseQueryCallback callback) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        billingClient.queryPurchasesAsync(params, new PurchaseQueryHandler(manager, billingClient, callback));
    }
}
