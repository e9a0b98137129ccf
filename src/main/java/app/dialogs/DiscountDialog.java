package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.documentreader.documentviewer.office.R;

import g5.SharedPrefs;
import billing.BillingManager;
import app.databinding.PremiumDialogBinding;
import app.util.CommonUtilsKt;
import app.ads.callback.AdCountDownTimer;
import app.coroutines2.ViewFinder;
import app.loader2.AppUtils;

public final class DiscountDialog extends HiltBaseFragmentH<PremiumDialogBinding> implements CountdownListener, DiscountListener {
    public static final int $stable;
    public AdCountDownTimer countDownTimer;
    public SharedPrefs sharedPref;
    public BillingManager billingManager;

    static {
        $stable = 0;
    }

    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_discount, null, false);
        int missingId = R.id.btnBuy;
        TextView btnBuy = (TextView) ViewFinder.findChildViewById(R.id.btnBuy, view);
        if (btnBuy != null) {
            missingId = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewFinder.findChildViewById(R.id.btn_close, view);
            if (btnClose != null) {
                missingId = R.id.constraintLayout;
                if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.constraintLayout, view) != null) {
                    missingId = R.id.cslGroupPrice;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.cslGroupPrice, view) != null) {
                        missingId = R.id.ftBackground;
                        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.ftBackground, view) != null) {
                            missingId = R.id.iv1;
                            if ((ImageView) ViewFinder.findChildViewById(R.id.iv1, view) != null) {
                                missingId = R.id.ivStar;
                                if ((ImageView) ViewFinder.findChildViewById(R.id.ivStar, view) != null) {
                                    missingId = R.id.rlGroupPrice;
                                    if ((RelativeLayout) ViewFinder.findChildViewById(R.id.rlGroupPrice, view) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        missingId = R.id.tvCurrentPrice;
                                        TextView tvCurrentPrice = (TextView) ViewFinder.findChildViewById(R.id.tvCurrentPrice, view);
                                        if (tvCurrentPrice != null) {
                                            missingId = R.id.tvDes;
                                            if ((TextView) ViewFinder.findChildViewById(R.id.tvDes, view) != null) {
                                                missingId = R.id.tvExpire;
                                                if ((TextView) ViewFinder.findChildViewById(R.id.tvExpire, view) != null) {
                                                    missingId = R.id.tvHour;
                                                    if ((TextView) ViewFinder.findChildViewById(R.id.tvHour, view) != null) {
                                                        missingId = R.id.tvHourInput;
                                                        TextView tvHourInput = (TextView) ViewFinder.findChildViewById(R.id.tvHourInput, view);
                                                        if (tvHourInput != null) {
                                                            missingId = R.id.tvLimit;
                                                            if ((TextView) ViewFinder.findChildViewById(R.id.tvLimit, view) != null) {
                                                                missingId = R.id.tvMinutes;
                                                                if ((TextView) ViewFinder.findChildViewById(R.id.tvMinutes, view) != null) {
                                                                    missingId = R.id.tvMinutesInput;
                                                                    TextView tvMinutesInput = (TextView) ViewFinder.findChildViewById(R.id.tvMinutesInput,
                                                                            view);
                                                                    if (tvMinutesInput != null) {
                                                                        missingId = R.id.tvOld;
                                                                        if ((TextView) ViewFinder.findChildViewById(R.id.tvOld, view)
                                                                                != null) {
                                                                            missingId = R.id.tvPrePrice;
                                                                            TextView tvPrePrice = (TextView) ViewFinder.findChildViewById(R.id.tvPrePrice,
                                                                                    view);
                                                                            if (tvPrePrice != null) {
                                                                                missingId = R.id.tvSecond;
                                                                                if ((TextView) ViewFinder.findChildViewById(R.id.tvSecond, view)
                                                                                        != null) {
                                                                                    missingId = R.id.tvSecondInput;
                                                                                    TextView tvSecondInput = (TextView) ViewFinder.findChildViewById(R.id.tvSecondInput,
                                                                                            view);
                                                                                    if (tvSecondInput != null) {
                                                                                        missingId = R.id.tvTitle;
                                                                                        if ((TextView) ViewFinder.findChildViewById(R.id.tvTitle, view)
                                                                                                != null) {
                                                                                            missingId = R.id.viewMid;
                                                                                            if ((ImageView) ViewFinder.findChildViewById(R.id.viewMid, view)
                                                                                                    != null) {
                                                                                                missingId = R.id.x1;
                                                                                                if ((TextView) ViewFinder.findChildViewById(R.id.x1, view)
                                                                                                        != null) {
                                                                                                    missingId = R.id.x2;
                                                                                                    if ((TextView) ViewFinder.findChildViewById(R.id.x2, view)
                                                                                                            != null) {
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        ((PremiumDialogBinding)this.getBinding()).btnClose.setOnClickListener(new ClickHandler(this, 0));
        ((PremiumDialogBinding)this.getBinding()).btnBuy.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        SharedPrefs prefs = this.sharedPref;
        if (prefs == null) {
            CommonUtilsKt.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }

        long milisTime = AppUtils.getLongPref(prefs.preferences, "count_down_event");
        this.countDownTimer = new AdCountDownTimer(this, milisTime);
        prefs = this.sharedPref;
        if (prefs == null) {
            CommonUtilsKt.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }

        AppUtils.putBooleanPref(prefs.preferences, "event_showed", true);
        AdCountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }

    }

    @Override
    public final void onDestroyView() {
        AdCountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroyView();
    }

    @Override
    public final void setupListeners() {
        BillingManager manager = this.billingManager;
        if (manager == null) {
            CommonUtilsKt.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }

        manager.setBillingListener(new PurchaseCallback(this, 0));
    }

}
