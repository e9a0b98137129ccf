package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class ActivitySplitBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout layoutSplit1;
    public final LinearLayout layoutSplit2;
    public final LinearLayout layoutSplit3;

    public ActivitySplitBinding(ConstraintLayout rootView, LinearLayout layoutSplit1, LinearLayout layoutSplit2, LinearLayout layoutSplit3) {
        this.rootView = rootView;
        this.layoutSplit1 = layoutSplit1;
        this.layoutSplit2 = layoutSplit2;
        this.layoutSplit3 = layoutSplit3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
