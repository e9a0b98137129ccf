// Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store
// app and its service: only the members the app calls. There is no store here, so it always answers
// unpaid: the connection reports BILLING_UNAVAILABLE, queries return no products and no purchases,
// and a purchase flow can not start. Nothing in it can make a user paid.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;

/** Not a library class: the stand-in client, with no store behind it. */
final class NoStoreBillingClient extends BillingClient {
    @Override
    public boolean isReady() { return false; }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(BillingResult.unavailable());
    }

    @Override
    public void endConnection() { }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return BillingResult.unavailable();
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(BillingResult.unavailable(), new ArrayList<>());
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(BillingResult.unavailable(), new ArrayList<>());
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(BillingResult.unavailable(), params.getPurchaseToken());
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(BillingResult.unavailable());
    }
}
