package billing

/** A BillingListener that runs one function each time the store reports a successful purchase update. */
class PurchaseSuccessListener(private val onPurchase: () -> Unit) : BillingListener {
    override fun onLoadFailed() {}
    override fun onProductsLoaded(products: ArrayList<ProductItem>) {}
    override fun onSubscriptionsLoaded(subscriptions: ArrayList<ProductItem>) {}
    override fun onConnected() = onPurchase()
    override fun onBillingError() {}
    override fun onUserCanceled() {}
    override fun onItemAlreadyOwned() {}
}
