/*
 * Holds the views of a discount dialog: buy and close controls, two price texts, and three texts
 * for hours, minutes and seconds, under a ConstraintLayout root returned by getRoot. It only
 * stores references and sets no text of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_discount.xml (written by the resources helper). */
public final class PremiumDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnBuy;
    public final FrameLayout btnClose;
    public final TextView discountPrice;
    /**
     * The hour, minute and second texts are plain TextViews with no link between them, so any
     * countdown shown in them must update all three separately.
     */
    public final TextView tvHourInput;
    public final TextView tvMinutesInput;
    public final TextView yearPrice;
    public final TextView tvSecondInput;

    /**
     * Six of the arguments are TextViews, so the order discountPrice, hours, minutes, yearPrice,
     * seconds must be kept exactly, since a swap still compiles.
     */
    public PremiumDialogBinding(ConstraintLayout rootView, TextView btnBuy, FrameLayout btnClose, TextView discountPrice, TextView tvHourInput, TextView tvMinutesInput, TextView yearPrice, TextView tvSecondInput) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.discountPrice = discountPrice;
        this.tvHourInput = tvHourInput;
        this.tvMinutesInput = tvMinutesInput;
        this.yearPrice = yearPrice;
        this.tvSecondInput = tvSecondInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
