/*
 * A billing listener that reacts only to loaded subscriptions, storing whether the user has any as
 * the vip preference; every other callback does nothing.
 */
package app.launch2;

import android.content.SharedPreferences;

import billing.BillingListener;
import app.context.AppContextHolder;
import app.loader2.AppUtils;
import com.zalvifen.fileviewer.reader.App;

import java.util.ArrayList;

public final class VipPurchaseListener implements BillingListener {
    @Override // billing.BillingListener
    public void onBillingError() {
    }

    @Override // billing.BillingListener
    public void onConnected() {
    }

    @Override // billing.BillingListener
    public void onItemAlreadyOwned() {
    }

    @Override // billing.BillingListener
    public void onLoadFailed() {
    }

    @Override // billing.BillingListener
    public void onProductsLoaded(ArrayList listProductDetails) {
    }

    @Override // billing.BillingListener
    public void onSubscriptionsLoaded(ArrayList listPurchases) {
        App app = App.instance;
        // When the app reports vip as overridden, the stored preference is left untouched by
        // billing results.
        if (app.getVipOverridden()) {
            return;
        }
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("preference_file_key", 0);
        // Any purchase in the list turns vip on and an empty list turns it off, so one returned
        // subscription stores true. A null list throws here.
        AppUtils.putBooleanPref(sharedPreferences, "vip", !listPurchases.isEmpty());
    }

    @Override // billing.BillingListener
    public void onUserCanceled() {
    }
}
