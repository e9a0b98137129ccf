/*
 * Holds the views of a set-default bottom sheet: a close FrameLayout, a RecyclerView, two texts
 * and a plain View, under a ConstraintLayout root returned by getRoot. The RecyclerView gets no
 * adapter or layout manager here, so the caller must attach both.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_bottom_set_default.xml (written by the resources helper). */
public final class SetDefaultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnClose;
    public final RecyclerView rcvData;
    public final TextView tvName;
    public final TextView tvSet;
    public final View view3;

    /**
     * Stores each argument as given; tvName and tvSet are both TextViews, so their order is not
     * checked by the compiler.
     */
    public SetDefaultBinding(ConstraintLayout rootView, FrameLayout btnClose, RecyclerView rcvData, TextView tvName, TextView tvSet, View view3) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rcvData = rcvData;
        this.tvName = tvName;
        this.tvSet = tvSet;
        this.view3 = view3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
