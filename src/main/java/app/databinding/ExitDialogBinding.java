/*
 * Holds a dialog's FrameLayout root together with three TextView buttons, a TextView description,
 * two plain Views, a ShimmerFrameLayout and a LinearLayout. The constructor stores each as passed;
 * nothing is looked up or inflated here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for layout/dialog_exit.xml (written by the resources helper). */
public final class ExitDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnClose;
    public final TextView btnRemoveAds;
    /**
     * column and row2 are plain View fields, so only View methods apply to them without a cast.
     */
    public final View column;
    /**
     * A ShimmerFrameLayout, which exposes startShimmer and stopShimmer directly on this field.
     */
    public final ShimmerFrameLayout layoutAds;
    public final LinearLayout layoutRemove;
    public final View row2;
    public final TextView tevDescription;

    /**
     * The three TextView buttons sit next to each other in the parameter list, so swapped
     * arguments compile but wire the wrong buttons.
     */
    public ExitDialogBinding(FrameLayout rootView, TextView btnCancel, TextView btnClose, TextView btnRemoveAds, View column, ShimmerFrameLayout layoutAds, LinearLayout layoutRemove, View row2, TextView tevDescription) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnRemoveAds = btnRemoveAds;
        this.column = column;
        this.layoutAds = layoutAds;
        this.layoutRemove = layoutRemove;
        this.row2 = row2;
        this.tevDescription = tevDescription;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
