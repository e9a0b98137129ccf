/*
 * Coroutine body that fills a DiscountDialog's two price fields from a list of subscription
 * products and dismisses the dialog when neither price can be shown. It looks up the first product
 * with the yearly ID and the first with the discount ID, writes their formatted prices (or null)
 * into yearPrice and discountPrice, and then checks the texts that were actually set.
 */
package app.dialogs;

import android.widget.TextView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import billing.ProductItem;
import app.databinding.PremiumDialogBinding;
import app.util.CommonUtilsKt;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PremiumPriceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ DiscountDialog dialog;
    /**
     * Each element is cast to ProductItem during the lookups, so any other element type throws
     * ClassCastException.
     */
    public final /* synthetic */ List subscriptions;

    public PremiumPriceCoroutine(List list, DiscountDialog discountDialog, Continuation continuation) {
        super(2, continuation);
        this.subscriptions = list;
        this.dialog = discountDialog;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per start, sharing the same list and dialog.
        return new PremiumPriceCoroutine(this.subscriptions, this.dialog, continuation);
    }

    @Override // app.listeners.ItemActionListener
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance for this scope and runs its body at once with Unit.
        return ((PremiumPriceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object yearlyMatch;
        Object discountMatch;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any view is touched.
        ResultKt.throwOnFailure(obj);
        List subscription = this.subscriptions;
        Iterator it = subscription.iterator();
        // Linear search that stops at the first match; yearlyMatch ends up null when no product
        // has the yearly ID, including when the list is empty.
        while (true) {
            if (!it.hasNext()) {
                yearlyMatch = null;
                break;
            }
            yearlyMatch = it.next();
            if (CommonUtilsKt.areEqual(((ProductItem) yearlyMatch).getProductId(), "premium_user_year_sub")) {
                break;
            }
        }
        ProductItem yearlySub = (ProductItem) yearlyMatch;
        Iterator it2 = subscription.iterator();
        // The same search over a new iterator for the discount ID, independent of where the first
        // search stopped.
        while (true) {
            if (!it2.hasNext()) {
                discountMatch = null;
                break;
            }
            discountMatch = it2.next();
            if (CommonUtilsKt.areEqual(((ProductItem) discountMatch).getProductId(), "annual_premium_discount_50")) {
                break;
            }
        }
        ProductItem discountItem = (ProductItem) discountMatch;
        DiscountDialog discountDialog = this.dialog;
        TextView textView = ((PremiumDialogBinding) discountDialog.getBinding()).yearPrice;
        // A missing product sets null, which leaves the TextView empty.
        textView.setText(yearlySub != null ? yearlySub.getFormattedPrice() : null);
        TextView textView2 = ((PremiumDialogBinding) discountDialog.getBinding()).discountPrice;
        textView2.setText(discountItem != null ? discountItem.getFormattedPrice() : null);
        CharSequence text = ((PremiumDialogBinding) discountDialog.getBinding()).yearPrice.getText();
        // The check uses the displayed text, so a product whose formatted price is empty counts as
        // missing. For example, with only the yearly product at "$9.99" the dialog stays open;
        // with an empty list both fields are empty and the dialog is dismissed.
        if (text == null || text.length() == 0) {
            CharSequence discountText = ((PremiumDialogBinding) discountDialog.getBinding()).discountPrice.getText();
            // Neither price is known, so there is nothing to offer
            if (discountText == null || discountText.length() == 0) {
                discountDialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
