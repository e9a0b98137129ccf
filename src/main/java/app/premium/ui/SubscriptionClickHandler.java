/*
 * Serves as the click function for the subscription screen's buttons: it takes the clicked View
 * and always returns Unit. Kinds 0 and 1 choose the plan at that index and refresh the plan
 * selection. Any other kind opens FailedInitPurchaseDialog.
 */
package app.premium.ui;

import android.view.View;

import app.ui.adapters.IntentFactory;
import app.dialogs.FailedInitPurchaseDialog;
import kotlin.jvm.functions.Function1;
import app.launch.DocumentUtils;
import kotlin.Unit;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;

public final class SubscriptionClickHandler implements Function1 {

    public final int kind;
    public final LifeTimeSubscriptionActivity activity;

    public SubscriptionClickHandler(LifeTimeSubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        Unit coroutineState = Unit.INSTANCE;
        switch (kind) {
            case 0:
                View it = (View) p;
                IntentFactory companion = LifeTimeSubscriptionActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                // The index is stored first, so updatePlanSelection runs after the choice has
                // changed.
                activity.selectedIndex = 0;
                activity.updatePlanSelection();
                break;
            case 1:
                it = (View) p;
                companion = LifeTimeSubscriptionActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                activity.selectedIndex = 1;
                activity.updatePlanSelection();
                break;
            default:
                it = (View) p;
                companion = LifeTimeSubscriptionActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(it, "it");
                // The dialog is launched with the activity as its host; the clicked View is only
                // checked, not used.
                DocumentUtils.launchInActivityScope(activity, new FailedInitPurchaseDialog());
                break;
        }


        return coroutineState;
    }
}
