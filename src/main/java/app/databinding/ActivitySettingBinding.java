package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class ActivitySettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView price;

    public ActivitySettingBinding(ConstraintLayout rootView, TextView price) {
        this.rootView = rootView;
        this.price = price;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
