/*
 * A billing listener shared by four screens: kind selects the host, and target is cast to that
 * host's type inside each callback, so pairing a kind with the wrong target fails with a
 * ClassCastException when the callback runs. Product lists are searched by product id to fill
 * price texts or to show and hide purchase views. A connection marks the user as vip for kinds 0
 * and 1, and the ownership and error callbacks act only for kind 1. Cancellation and load failure
 * do nothing, and subscription lists are only checked.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.documentreader.documentviewer.office.R;

import app.launch.DocumentUtils;
import app.context.AppContextHolder;
import billing.BillingListener;
import billing.ProductItem;
import app.databinding.ActivityMainDocumentBinding;
import databinding.ActivityMainBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.ActivitySubsBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import app.util.CommonUtilsKt;
import views.ViewUtils;
import app.loader2.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PurchaseCallback implements BillingListener {
    // Host of the callback: 0 discount dialog, 1 lifetime subscription, 2 settings, otherwise main document.
    public final int kind;
    /**
     * The host object; it is cast only when a callback runs, not in the constructor.
     */
    public final Object target;

    public PurchaseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch first runs the not-null parameter check on the list before using it.
     */
    @Override
    public final void onProductsLoaded(ArrayList listProductDetails) {
        switch (kind) {
            case 0: {
                CommonUtilsKt.checkNotNullParameter(listProductDetails, "listProductDetails");
                DiscountDialog fragment = (DiscountDialog) target;
                // The price work runs in PremiumPriceCoroutine on the dialog's lifecycle scope;
                // launchWhenStarted holds it back until the fragment is at least started.
                LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new PremiumPriceCoroutine(listProductDetails, fragment, null));
                return;
            }
            case 1: {
                CommonUtilsKt.checkNotNullParameter(listProductDetails, "listProductDetails");
                Iterator yearIterator = listProductDetails.iterator();

                ProductItem product;
                // Finds the first product whose id is premium_user_year_sub: continue skips
                // non-matches, and when the iterator runs out, product is set to null. The month
                // search below repeats the pattern with premium_user_month_sub and reuses the same
                // variable.
                while(true) {
                    if (yearIterator.hasNext()) {
                        Object element = yearIterator.next();
                        product = (ProductItem) element;
                        if (!CommonUtilsKt.areEqual(product.getProductId(), "premium_user_year_sub")) {
                            continue;
                        }
                        break;
                    }

                    product = null;
                    break;
                }

                ProductItem year = product;
                Iterator monthIterator = listProductDetails.iterator();

                while(true) {
                    if (monthIterator.hasNext()) {
                        Object element = monthIterator.next();
                        product = (ProductItem) element;
                        if (!CommonUtilsKt.areEqual(product.getProductId(), "premium_user_month_sub")) {
                            continue;
                        }
                        break;
                    }

                    product = null;
                    break;
                }

                ProductItem month = product;
                // A missing product sets null text, which a TextView shows as empty; otherwise the
                // formatted price gets a suffix, so a year price of 9.99 displays as 9.99/year.
                AppActivity activity = (LifeTimeSubscriptionActivity) target;
                ((ActivitySubsBinding) activity.getBinding()).tvYearPrice.setText(year != null ? year.getFormattedPrice() + "/year" : null);
                ((ActivitySubsBinding) activity.getBinding()).tvMonthPrice.setText(month != null ? month.getFormattedPrice() + "/month" : null);

                // Both prices missing: show the "unable to load price" group instead of the purchase group.
                CharSequence yearText = ((ActivitySubsBinding) activity.getBinding()).tvYearPrice.getText();
                // One non-empty text is enough to skip this branch and show the purchase group.
                // For example, a year product alone gives 9.99/year and an empty month text, so
                // the code below runs.
                if (yearText == null || yearText.length() == 0) {
                    CharSequence monthText = ((ActivitySubsBinding) activity.getBinding()).tvMonthPrice.getText();
                    if (monthText == null || monthText.length() == 0) {
                        LinearLayoutCompat lnGroupUnablePrice = ((ActivitySubsBinding) activity.getBinding()).lnGroupUnablePrice;
                        CommonUtilsKt.checkNotNullWithName(lnGroupUnablePrice, "lnGroupUnablePrice");
                        ViewUtils.show(lnGroupUnablePrice);
                        LinearLayout lnGroupPur = ((ActivitySubsBinding) activity.getBinding()).lnGroupPur;
                        CommonUtilsKt.checkNotNullWithName(lnGroupPur, "lnGroupPur");
                        ViewUtils.hide(lnGroupPur);
                        return;
                    }
                }

                // Both groups are set explicitly, so the result does not depend on their earlier
                // visibility.
                LinearLayoutCompat lnGroupUnablePrice = ((ActivitySubsBinding) activity.getBinding()).lnGroupUnablePrice;
                CommonUtilsKt.checkNotNullWithName(lnGroupUnablePrice, "lnGroupUnablePrice");
                ViewUtils.hide(lnGroupUnablePrice);
                LinearLayout lnGroupPur = ((ActivitySubsBinding) activity.getBinding()).lnGroupPur;
                CommonUtilsKt.checkNotNullWithName(lnGroupPur, "lnGroupPur");
                ViewUtils.show(lnGroupPur);
                return;
            }
            case 2: {
                CommonUtilsKt.checkNotNullParameter(listProductDetails, "listProductDetails");
                Iterator yearIterator = listProductDetails.iterator();

                ProductItem product;

                while(true) {
                    if (yearIterator.hasNext()) {
                        Object element = yearIterator.next();
                        product = (ProductItem) element;
                        if (!CommonUtilsKt.areEqual(product.getProductId(), "premium_user_year_sub")) {
                            continue;
                        }
                        break;
                    }

                    product = null;
                    break;
                }

                ProductItem year = product;
                // Settings shows only the yearly price, without a suffix. It hides the price view
                // when no product was found or the formatted price is empty, and this branch never
                // shows it again.
                AppActivity activity = (SettingActivity) target;
                ((ActivitySettingBinding) activity.getBinding()).price.setText(year != null ? year.getFormattedPrice() : null);
                CharSequence priceValue = ((ActivitySettingBinding) activity.getBinding()).price.getText();
                if (priceValue == null || priceValue.length() == 0) {
                    TextView priceText = ((ActivitySettingBinding) activity.getBinding()).price;
                    CommonUtilsKt.checkNotNullWithName(priceText, "price");
                    ViewUtils.hide(priceText);
                }
                return;
            }
            // Main document screen: looks for annual_premium_discount_50 and hides lnGroupDiscount
            // when the list is empty or lacks that id. A found product changes nothing, so this
            // branch can only hide the group.
            default: {
                CommonUtilsKt.checkNotNullParameter(listProductDetails, "listProductDetails");
                ProductItem found = null;
                Iterator iterator = listProductDetails.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    ProductItem it = (ProductItem) element;
                    if (CommonUtilsKt.areEqual(it.getProductId(), "annual_premium_discount_50")) {
                        found = (ProductItem) element;
                        break;
                    }
                }

                ProductItem discount = found;
                if (listProductDetails.isEmpty() || discount == null) {
                    LinearLayout lnGroupDiscount = ((ActivityMainBinding) ((MainDocumentActivity) target).getBinding()).lnGroupDiscount;
                    CommonUtilsKt.checkNotNullWithName(lnGroupDiscount, "lnGroupDiscount");
                    ViewUtils.hide(lnGroupDiscount);
                }

                return;
            }
        }
    }

    /**
     * Kinds 0 and 1 write vip = true to the preference_file_key file, opened in private mode (0),
     * and kind 1 then also opens CongrDialog through the activity's scope. The switch has no
     * default, so kind 2 and the main document kind do nothing here.
     */
    @Override
    public final void onConnected() {
        SharedPreferences preferences;
        App app;
        switch (kind) {
            case 0:
                app = App.instance;
                preferences = AppContextHolder.getAppContext().getSharedPreferences("preference_file_key", 0);
                CommonUtilsKt.checkNotNullWithName(preferences, "getSharedPreferences(...)");
                AppUtils.putBooleanPref(preferences, "vip", true);
                break;
            case 1: {
                app = App.instance;
                preferences = AppContextHolder.getAppContext().getSharedPreferences("preference_file_key", 0);
                CommonUtilsKt.checkNotNullWithName(preferences, "getSharedPreferences(...)");
                AppUtils.putBooleanPref(preferences, "vip", true);
                DocumentUtils.launchInActivityScope((LifeTimeSubscriptionActivity) target, new CongrDialog());
                break;
            }
        }

    }

    /**
     * No host reacts to a cancelled purchase.
     */
    @Override
    public final void onUserCanceled() {
    }

    /**
     * Only the lifetime subscription screen reacts, with the already_a_premium_member toast.
     */
    @Override
    public final void onItemAlreadyOwned() {
        switch (kind) {
            case 1:
                DocumentUtils.showToast((LifeTimeSubscriptionActivity)target, R.string.already_a_premium_member);
                break;
        }
    }

    /**
     * Only kind 1 shows PurchaseFailedDialog; every other host ignores billing errors.
     */
    @Override
    public final void onBillingError() {
        switch (kind) {
            case 1:
                DocumentUtils.launchInActivityScope((LifeTimeSubscriptionActivity)target, new PurchaseFailedDialog());
                break;
        }
    }

    /**
     * Load failures are ignored by all hosts.
     */
    @Override
    public final void onLoadFailed() {
    }

    /**
     * Every branch does the same thing: the list goes through the not-null parameter check and is
     * otherwise unused.
     */
    @Override
    public final void onSubscriptionsLoaded(ArrayList listPurchases) {
        switch (kind) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(listPurchases, "listPurchases");
                break;
            case 1:
                CommonUtilsKt.checkNotNullParameter(listPurchases, "listPurchases");
                break;
            case 2:
                CommonUtilsKt.checkNotNullParameter(listPurchases, "listPurchases");
                break;
            default:
                CommonUtilsKt.checkNotNullParameter(listPurchases, "listPurchases");
                break;
        }

    }
}
