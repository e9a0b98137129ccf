/*
 * Holds typed references to one screen's views so callers can reach them without findViewById. The
 * class only stores what its constructor receives: the root ConstraintLayout plus seventeen child
 * references, one of which is a nested SearchToolbarBinding rather than a View. It has no inflate
 * or bind method, so whoever constructs it must find every view and pass it in the constructor's
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/activity_subs.xml (written by the resources helper). */
public final class ActivitySubsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout btnContinue;
    public final TextView btnStoreLink;
    public final LinearLayoutCompat lnGroupB;
    public final LinearLayout lnGroupPur;
    public final LinearLayoutCompat lnGroupUnablePrice;
    public final RecyclerView rcvData;
    public final RelativeLayout rlGroupTrial;
    public final ConstraintLayout rlMonth;
    public final ConstraintLayout rlYear;
    /**
     * A nested binding, not a view; the included layout's root is reached through its own getRoot.
     */
    public final SearchToolbarBinding toolbar;
    public final TextView tvContinue;
    public final TextView tvMoreInformation;
    public final TextView tvNamePrice1;
    public final TextView tvNamePriceM;
    public final TextView tvNoti;
    public final TextView tvYearPrice;
    public final TextView tvMonthPrice;

    /**
     * Assigns each argument to its same-named field with no null checks, so a null argument leaves
     * that field null for the life of the binding.
     */
    public ActivitySubsBinding(ConstraintLayout rootView, FrameLayout btnContinue, TextView btnStoreLink, LinearLayoutCompat lnGroupB, LinearLayout lnGroupPur, LinearLayoutCompat lnGroupUnablePrice, RecyclerView rcvData, RelativeLayout rlGroupTrial, ConstraintLayout rlMonth, ConstraintLayout rlYear, SearchToolbarBinding toolbar, TextView tvContinue, TextView tvMoreInformation, TextView tvNamePrice1, TextView tvNamePriceM, TextView tvNoti, TextView tvYearPrice, TextView tvMonthPrice) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnStoreLink = btnStoreLink;
        this.lnGroupB = lnGroupB;
        this.lnGroupPur = lnGroupPur;
        this.lnGroupUnablePrice = lnGroupUnablePrice;
        this.rcvData = rcvData;
        this.rlGroupTrial = rlGroupTrial;
        this.rlMonth = rlMonth;
        this.rlYear = rlYear;
        this.toolbar = toolbar;
        this.tvContinue = tvContinue;
        this.tvMoreInformation = tvMoreInformation;
        this.tvNamePrice1 = tvNamePrice1;
        this.tvNamePriceM = tvNamePriceM;
        this.tvNoti = tvNoti;
        this.tvYearPrice = tvYearPrice;
        this.tvMonthPrice = tvMonthPrice;
    }

    /**
     * Overrides ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers need
     * no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
