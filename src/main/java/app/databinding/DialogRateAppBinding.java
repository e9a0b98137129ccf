/*
 * Holds a dialog's FrameLayout root together with an ImageView, two TextView buttons, two
 * ConstraintLayout groups, a ScaleRatingBar and two LinearLayoutCompat containers. The constructor
 * stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.willy.ratingbar.ScaleRatingBar;

/** View binding for layout/dialog_rate_app.xml (written by the resources helper). */
public final class DialogRateAppBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * btnClose is typed as ImageView, not as a button class.
     */
    public final ImageView btnClose;
    public final TextView btnLater;
    public final TextView btnRate;
    public final ConstraintLayout cslGroup1;
    public final ConstraintLayout cslGroup2;
    public final ScaleRatingBar ratingBar;
    /**
     * tvGood and tvNotGood are LinearLayoutCompat containers, not TextViews, so they have no
     * setText; their text lives in child views.
     */
    public final LinearLayoutCompat tvGood;
    public final LinearLayoutCompat tvNotGood;

    public DialogRateAppBinding(FrameLayout rootView, ImageView btnClose, TextView btnLater, TextView btnRate, ConstraintLayout cslGroup1, ConstraintLayout cslGroup2, ScaleRatingBar ratingBar, LinearLayoutCompat tvGood, LinearLayoutCompat tvNotGood) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.cslGroup1 = cslGroup1;
        this.cslGroup2 = cslGroup2;
        this.ratingBar = ratingBar;
        this.tvGood = tvGood;
        this.tvNotGood = tvNotGood;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
