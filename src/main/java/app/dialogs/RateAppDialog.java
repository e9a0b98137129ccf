/*
 * A rating dialog. createBinding inflates dialog_rate_app and verifies its required children.
 * setupObservers wires later and rate to RatingButtonListener kinds 0 and 1, the rating bar to the
 * rating field, and close, good and not-good to RateDialogClickListener kinds 0, 1 and 2. initView
 * takes the key_inclose argument and advances the stored rating plan in the user data, switching
 * the visible content group once the plan has reached 4.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.documentreader.documentviewer.office.R;
import com.willy.ratingbar.ScaleRatingBar;

import app.context.AppContextHolder;
import app.databinding.DialogRateAppBinding;
import app.settings.AppSettings;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import views.ViewUtils;

public final class RateAppDialog extends HiltInjectedDialogFragment<DialogRateAppBinding> {
    public static final int $stable;
    /**
     * Starts at 5 and is replaced on every rating-bar change, so it stays 5 if the bar never
     * changes.
     */
    public float rating = 5.0F;
    /**
     * Copied from the key_inclose argument in initView; false when no arguments were set.
     */
    public boolean showCloseButton;

    static {
        $stable = 0;
        // Called once at class load, before any dialog instance is created.
        AppContextHolder.getInstance();
    }

    /**
     * Same lookup pattern as DiscountDialog: missingId is set before each lookup so the exception
     * names the first absent view. The root is cast to FrameLayout, and only the buttons, the two
     * content groups, the rating bar and the good and not-good rows are kept in the binding.
     */
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_app, null, false);
        int missingId = R.id.appCompatImageView3;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView3) != null) {
            missingId = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                missingId = R.id.btn_later;
                TextView btnLater = (TextView) ViewBindings.findChildViewById(view, R.id.btn_later);
                if (btnLater != null) {
                    missingId = R.id.btn_rate;
                    TextView btnRate = (TextView) ViewBindings.findChildViewById(view, R.id.btn_rate);
                    if (btnRate != null) {
                        missingId = R.id.cslGroup1;
                        ConstraintLayout cslGroup1 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGroup1);
                        if (cslGroup1 != null) {
                            missingId = R.id.cslGroup2;
                            ConstraintLayout cslGroup2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGroup2);
                            if (cslGroup2 != null) {
                                missingId = R.id.img_rate;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_rate) != null) {
                                    missingId = R.id.ratingBar;
                                    ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(view, R.id.ratingBar);
                                    if (ratingBar != null) {
                                        missingId = R.id.tev_description;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_description) != null) {
                                            missingId = R.id.tev_title;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title) != null) {
                                                missingId = R.id.tv1;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                                                    missingId = R.id.tv2;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv2) != null) {
                                                        missingId = R.id.tvGood;
                                                        LinearLayoutCompat tvGood = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.tvGood);
                                                        if (tvGood != null) {
                                                            missingId = R.id.tvNotGood;
                                                            LinearLayoutCompat tvNotGood = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.tvNotGood);
                                                            if (tvNotGood != null) {
                                                                return new DialogRateAppBinding((FrameLayout) view, btnClose, btnLater,
                                                                        btnRate, cslGroup1, cslGroup2, ratingBar, tvGood, tvNotGood);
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

    /**
     * The rating lambda ignores fromUser, so programmatic changes to the bar also overwrite
     * rating. btnClose, tvGood and tvNotGood use ViewUtils.setOnClickAction with Function1
     * listeners rather than plain OnClickListeners.
     */
    @Override
    public final void setupObservers() {
        ((DialogRateAppBinding)this.getBinding()).btnLater.setOnClickListener(new RatingButtonListener(this, 0));
        ((DialogRateAppBinding)this.getBinding()).ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> this.rating = rating);
        ((DialogRateAppBinding)this.getBinding()).btnRate.setOnClickListener(new RatingButtonListener(this, 1));

        ImageView btnClose = ((DialogRateAppBinding)this.getBinding()).btnClose;
        CommonUtilsKt.checkNotNullWithName(btnClose, "btnClose");
        ViewUtils.setOnClickAction(btnClose, new RateDialogClickListener(this, 0));
        LinearLayoutCompat tvGood = ((DialogRateAppBinding)this.getBinding()).tvGood;
        CommonUtilsKt.checkNotNullWithName(tvGood, "tvGood");
        ViewUtils.setOnClickAction(tvGood, new RateDialogClickListener(this, 1));
        LinearLayoutCompat tvNotGood = ((DialogRateAppBinding)this.getBinding()).tvNotGood;
        CommonUtilsKt.checkNotNullWithName(tvNotGood, "tvNotGood");
        ViewUtils.setOnClickAction(tvNotGood, new RateDialogClickListener(this, 2));
    }

    /**
     * Each showing saves the user data with rateCanShow set to false, whatever the plan value. The
     * plan moves from 2 to 3 and from 3 to 4; at 4 it stays 4, and the first group is hidden in
     * favour of the second. For example, a stored plan of 3 is saved as 4 while this showing still
     * displays the first group, and the next showing displays the second. Any other value is saved
     * unchanged.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        Bundle arg = this.getArguments();
        boolean isInClose;
        if (arg != null) {
            // getBoolean returns false when the key is absent.
            isInClose = arg.getBoolean("key_inclose");
        } else {
            isInClose = false;
        }

        this.showCloseButton = isInClose;
        UserData model = AppSettings.getUserData();
        model.setRateCanShow(false);
        switch (model.getPlanRate()) {
            case 2:
                model.setPlanRate(3);
                break;
            case 3:
                model.setPlanRate(4);
                break;
            case 4:
                ConstraintLayout cslGroup1 = ((DialogRateAppBinding)this.getBinding()).cslGroup1;
                CommonUtilsKt.checkNotNullWithName(cslGroup1, "cslGroup1");
                ViewUtils.hide(cslGroup1);
                ConstraintLayout cslGroup2 = ((DialogRateAppBinding)this.getBinding()).cslGroup2;
                CommonUtilsKt.checkNotNullWithName(cslGroup2, "cslGroup2");
                ViewUtils.show(cslGroup2);
                break;
        }

        // Written after the switch so the rateCanShow flag and any plan change are stored
        // together.
        AppSettings.saveUserData(model);
    }

    /**
     * Only checks the argument before delegating to the base dismissal.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        CommonUtilsKt.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    /**
     * Nothing is registered here; all listeners are attached in setupObservers.
     */
    @Override
    public final void setupListeners() {
    }
}
