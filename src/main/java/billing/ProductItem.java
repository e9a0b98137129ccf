package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** A product or subscription as loaded from the store, with its display price. */
public final class ProductItem {
    public final ProductDetails details;

    public ProductItem(ProductDetails details) {
        this.details = details;
    }

    public final String getProductId() {
        return details.getProductId();
    }

    /** The one-time price, or the subscription's full (last) pricing phase. */
    public final String getFormattedPrice() {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(phases.size() - 1).getFormattedPrice();
    }
}
