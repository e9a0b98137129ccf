package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class DiscountDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvHour;
    public final TextView tvMinute;
    public final TextView tvSecond;

    public DiscountDialogBinding(ConstraintLayout rootView, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        this.rootView = rootView;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
