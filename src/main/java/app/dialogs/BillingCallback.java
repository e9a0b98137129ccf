package app.dialogs;

/** The screen that hosts a purchase: the purchase dialogs (FailedInitPurchaseDialog, PurchaseFailedDialog) report to it. */
public interface BillingCallback {
}
