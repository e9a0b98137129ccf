package billing;

import java.util.ArrayList;

public interface BillingListener {

    /**
     * Called when billing setup fails
     */
    void onLoadFailed();

    /**
     * Called with all loaded products
     *
     * @param products list of products
     */
    void onProductsLoaded(ArrayList<ProductItem> products);

    /**
     * Called with the loaded subscriptions
     *
     * @param subscriptions list of subscriptions
     */
    void onSubscriptionsLoaded(ArrayList<ProductItem> subscriptions);

    /**
     * Called when a purchase update reports success
     */
    void onConnected();

    /**
     * Called when a purchase update reports an error
     */
    void onBillingError();

    /**
     * On user canceled
     */
    void onUserCanceled();

    /**
     * On item already owned
     */
    void onItemAlreadyOwned();
}
