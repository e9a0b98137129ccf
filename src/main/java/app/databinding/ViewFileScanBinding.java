/*
 * Holds the views of a scanned-file screen: a normal toolbar and a multi-select toolbar, a page
 * list, an empty state, grouped action rows, counters and an ad area held as a nested
 * ShimmerLayoutBinding. The root ConstraintLayout is returned by getRoot. The class stores no
 * mode: which toolbar or which state shows is decided by callers through view visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/activity_view_file.xml (written by the resources helper). */
public final class ViewFileScanBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat btnAddMoreScan;
    public final FrameLayout btnBack;
    public final LinearLayoutCompat btnDelete;
    public final TextView btnDone;
    public final FrameLayout btnExit;
    public final TextView btnSelectAll;
    public final AppCompatImageView ivP;
    /**
     * A nested binding, not a View; its root is reached through layoutAd.getRoot() and its own
     * child views through its fields.
     */
    public final ShimmerLayoutBinding layoutAd;
    public final ConstraintLayout layoutNoFile;
    public final View line1;
    public final LinearLayoutCompat lnGroupOption;
    public final RecyclerView rcvData;
    /**
     * Both toolbars are separate ConstraintLayouts and are not switched by this class, so a caller
     * that shows one must hide the other itself.
     */
    public final ConstraintLayout toolbar;
    public final ConstraintLayout toolbarMutil;
    /**
     * tvCountSelected and tvTotalPage are plain TextViews that this class never fills; the
     * selected count and the page total have to be written by the caller.
     */
    public final TextView tvCountSelected;
    public final TextView tvTotalPage;

    /**
     * Takes seventeen arguments in a fixed order. rootView, layoutNoFile, toolbar and toolbarMutil
     * are all ConstraintLayout, and btnAddMoreScan, btnDelete and lnGroupOption are all
     * LinearLayoutCompat, so swaps within those groups compile but misassign views.
     */
    public ViewFileScanBinding(ConstraintLayout rootView, LinearLayoutCompat btnAddMoreScan, FrameLayout btnBack, LinearLayoutCompat btnDelete, TextView btnDone, FrameLayout btnExit, TextView btnSelectAll, AppCompatImageView ivP, ShimmerLayoutBinding layoutAd, ConstraintLayout layoutNoFile, View line1, LinearLayoutCompat lnGroupOption, RecyclerView rcvData, ConstraintLayout toolbar, ConstraintLayout toolbarMutil, TextView tvCountSelected, TextView tvTotalPage) {
        this.rootView = rootView;
        this.btnAddMoreScan = btnAddMoreScan;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnDone = btnDone;
        this.btnExit = btnExit;
        this.btnSelectAll = btnSelectAll;
        this.ivP = ivP;
        this.layoutAd = layoutAd;
        this.layoutNoFile = layoutNoFile;
        this.line1 = line1;
        this.lnGroupOption = lnGroupOption;
        this.rcvData = rcvData;
        this.toolbar = toolbar;
        this.toolbarMutil = toolbarMutil;
        this.tvCountSelected = tvCountSelected;
        this.tvTotalPage = tvTotalPage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
