// Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store
// app and its service: only the members the app calls. There is no store here, so it always answers
// unpaid: the connection reports BILLING_UNAVAILABLE, queries return no products and no purchases,
// and a purchase flow can not start. Nothing in it can make a user paid.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
