package products;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The store product ids the app sells: the premium subscriptions (year, month, the 50 % annual offer). */
public final class BillingConfig {
    public static final List<String> productIds = Collections.emptyList();
    public static final List<String> subscriptionIds = Arrays.asList("premium_user_year_sub", "premium_user_month_sub", "annual_premium_discount_50");
    public static final List<String> promotionIds = Collections.emptyList();

    private BillingConfig() {
    }
}
