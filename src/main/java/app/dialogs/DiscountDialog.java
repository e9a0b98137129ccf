/*
 * A timed discount offer dialog. createBinding inflates its layout and checks that each required
 * child exists, and setupObservers attaches the close and buy click handlers. initView reads a
 * stored countdown length, marks the event as shown and starts an AdCountDownTimer, which
 * onDestroyView cancels. setupListeners registers a PurchaseCallback of kind 0 with the
 * BillingManager so product data reaches this dialog. sharedPref and billingManager must be
 * assigned before initView and setupListeners run, and countDownTimer is the state those lifecycle
 * methods share.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.documentreader.documentviewer.office.R;

import prefs.SharedPrefs;
import billing.BillingManager;
import app.databinding.PremiumDialogBinding;
import app.util.CommonUtilsKt;
import app.ads.callback.AdCountDownTimer;
import androidx.viewbinding.ViewBindings;
import app.loader2.AppUtils;

public final class DiscountDialog extends HiltDiscountDialog<PremiumDialogBinding> {
    public static final int $stable;
    /** The companion constant that the dialog's click handler (ClickHandler) reads. */
    public static final int initialState = 0;
    /**
     * Created in initView and cancelled in onDestroyView; it stays null if the view is destroyed
     * before initView ran, which is why both uses check for null.
     */
    public AdCountDownTimer countDownTimer;
    /**
     * Read twice in initView; if it is still null there, the uninitialized-property helper is
     * called and the method cannot continue.
     */
    public SharedPrefs sharedPref;
    /**
     * Needed by setupListeners, which fails the same way when it is still null.
     */
    public BillingManager billingManager;

    static {
        $stable = 0;
    }

    /**
     * Inflates dialog_discount without a parent and walks the required ids one by one, setting
     * missingId before each lookup so the first absent view is the one named in the exception.
     * Most views are only checked for presence; just the root, the two buttons, the current and
     * previous price texts and the three countdown input texts go into PremiumDialogBinding. For
     * example, if btnBuy and btn_close are found but constraintLayout is not, missingId holds
     * R.id.constraintLayout when the nesting falls through, so the message ends with that view's
     * resource name.
     */
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_discount, null, false);
        int missingId = R.id.btnBuy;
        TextView btnBuy = (TextView) ViewBindings.findChildViewById(view, R.id.btnBuy);
        if (btnBuy != null) {
            missingId = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                missingId = R.id.constraintLayout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout) != null) {
                    missingId = R.id.cslGroupPrice;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGroupPrice) != null) {
                        missingId = R.id.ftBackground;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ftBackground) != null) {
                            missingId = R.id.iv1;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv1) != null) {
                                missingId = R.id.ivStar;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivStar) != null) {
                                    missingId = R.id.rlGroupPrice;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlGroupPrice) != null) {
                                        // The inflated root becomes the binding's root; the cast
                                        // assumes the layout's top element is a ConstraintLayout
                                        // and throws ClassCastException otherwise.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        missingId = R.id.tvCurrentPrice;
                                        TextView tvCurrentPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentPrice);
                                        if (tvCurrentPrice != null) {
                                            missingId = R.id.tvDes;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDes) != null) {
                                                missingId = R.id.tvExpire;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvExpire) != null) {
                                                    missingId = R.id.tvHour;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHour) != null) {
                                                        missingId = R.id.tvHourInput;
                                                        TextView tvHourInput = (TextView) ViewBindings.findChildViewById(view, R.id.tvHourInput);
                                                        if (tvHourInput != null) {
                                                            missingId = R.id.tvLimit;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvLimit) != null) {
                                                                missingId = R.id.tvMinutes;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvMinutes) != null) {
                                                                    missingId = R.id.tvMinutesInput;
                                                                    TextView tvMinutesInput = (TextView) ViewBindings.findChildViewById(view, R.id.tvMinutesInput);
                                                                    if (tvMinutesInput != null) {
                                                                        missingId = R.id.tvOld;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvOld)
                                                                                != null) {
                                                                            missingId = R.id.tvPrePrice;
                                                                            TextView tvPrePrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrePrice);
                                                                            if (tvPrePrice != null) {
                                                                                missingId = R.id.tvSecond;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSecond)
                                                                                        != null) {
                                                                                    missingId = R.id.tvSecondInput;
                                                                                    TextView tvSecondInput = (TextView) ViewBindings.findChildViewById(view, R.id.tvSecondInput);
                                                                                    if (tvSecondInput != null) {
                                                                                        missingId = R.id.tvTitle;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)
                                                                                                != null) {
                                                                                            missingId = R.id.viewMid;
                                                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.viewMid)
                                                                                                    != null) {
                                                                                                missingId = R.id.x1;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.x1)
                                                                                                        != null) {
                                                                                                    missingId = R.id.x2;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.x2)
                                                                                                            != null) {
                                                                                                        // Reached only when every lookup above succeeded;
                                                                                                        // any null result skips straight to the throw below.
                                                                                                        return new PremiumDialogBinding(root, btnBuy, btnClose,
                                                                                                                tvCurrentPrice, tvHourInput, tvMinutesInput, tvPrePrice, tvSecondInput);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the message points at the layout entry;
        // only a failed lookup gets here.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both views get the same ClickHandler class with this dialog, told apart by the second
     * argument: 0 for the close frame and 1 for the buy text.
     */
    @Override
    public final void setupObservers() {
        ((PremiumDialogBinding)this.getBinding()).btnClose.setOnClickListener(new ClickHandler(this, 0));
        ((PremiumDialogBinding)this.getBinding()).btnBuy.setOnClickListener(new ClickHandler(this, 1));
    }

    /**
     * Order matters: the countdown length is read and the timer built before event_showed is
     * written, and the timer is started last, after both preference steps.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        SharedPrefs prefs = this.sharedPref;
        if (prefs == null) {
            CommonUtilsKt.throwUninitializedPropertyAccessException("sharedPref");
            // The helper is expected to throw; throw null makes sure the method stops even if it
            // returned, since throwing null raises a NullPointerException.
            throw null;
        }

        // The long stored under count_down_event is handed to AdCountDownTimer as milisTime,
        // together with this dialog.
        long milisTime = AppUtils.getLongPref(prefs.preferences, "count_down_event");
        this.countDownTimer = new AdCountDownTimer(this, milisTime);
        // The field is read again instead of reusing prefs, so the same null check repeats before
        // the second preference write.
        prefs = this.sharedPref;
        if (prefs == null) {
            CommonUtilsKt.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }

        // Records under event_showed, in the same preferences, that the discount event has been
        // shown.
        AppUtils.putBooleanPref(prefs.preferences, "event_showed", true);
        AdCountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }

    }

    /**
     * Cancels the timer before the base class tears the view down, so the timer started in
     * initView stops with the view.
     */
    @Override
    public final void onDestroyView() {
        AdCountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroyView();
    }

    /**
     * Registers a PurchaseCallback of kind 0 targeting this dialog; for that kind, loaded products
     * go to PremiumPriceCoroutine on this fragment's lifecycle scope and onConnected writes the
     * vip flag.
     */
    @Override
    public final void setupListeners() {
        BillingManager manager = this.billingManager;
        if (manager == null) {
            CommonUtilsKt.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }

        manager.addListener(new PurchaseCallback(this, 0));
    }

}
