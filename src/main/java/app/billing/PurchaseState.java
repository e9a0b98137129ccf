/*
 * Lists the purchase outcomes, which PurchaseRecord parcels by ordinal, so the declaration order
 * matters.
 */
package app.billing;

public enum PurchaseState {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired
}
