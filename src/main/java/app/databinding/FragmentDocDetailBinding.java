/*
 * Collects the document-detail screen's views into fields: the list, its refresh layout, a
 * selection bar with delete, share and select-all, ad slots and several included sub-layouts. Each
 * included layout arrives as its own binding object (toolbar, ad container, two empty-state
 * panels), so its inner views are one field further in. The constructor sets every field from its
 * arguments except emptyView. It derives emptyView itself by id from the root, so the root must
 * already be fully inflated when this object is built.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.AdContainerBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding for layout/fragment_doc_detail.xml (written by the resources helper). */
public final class FragmentDocDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnClosePopupDefault;
    public final AppCompatTextView btnDelete;
    public final TextView btnSelectAll;
    public final AppCompatTextView btnShare;
    public final AppCompatImageView btnTop;
    public final ConstraintLayout cslDefaultSet;
    public final FrameLayout ivClose;
    public final ImageView ivstart;
    /**
     * An included layout's binding rather than a View; its inner views are reached through it.
     */
    public final AdContainerBinding layoutAd;
    public final FrameLayout layoutAds;
    /**
     * layoutPermissionAllFiles and noFile are both EmptyStateBinding, so two separate includes
     * share one binding type and one set of inner field names.
     */
    public final EmptyStateBinding layoutPermissionAllFiles;
    /**
     * The pull-to-refresh container from the SmartRefreshLayout library.
     */
    public final SmartRefreshLayout layoutRefresh;
    public final LinearLayoutCompat lnGroupOption;
    public final EmptyStateBinding noFile;
    public final RecyclerView rcvData;
    /**
     * The shared search toolbar's binding, reused here as an include.
     */
    public final SearchToolbarBinding toolbar;
    public final ConstraintLayout topSelectGr;
    public final TextView tvCount;
    public final TextView tvD;
    /** The loading panel (include cslLoad): DetailActionHandler shows it while the list loads. */
    public final LoadingBinding emptyView;

    /**
     * Arguments follow field order. emptyView has no parameter, and several neighbours share a
     * type (btnDelete and btnShare; btnSelectAll, tvCount and tvD), so swapping those compiles
     * silently and puts views under the wrong names.
     */
    public FragmentDocDetailBinding(ConstraintLayout rootView, AppCompatImageView btnClosePopupDefault, AppCompatTextView btnDelete, TextView btnSelectAll, AppCompatTextView btnShare, AppCompatImageView btnTop, ConstraintLayout cslDefaultSet, FrameLayout ivClose, ImageView ivstart, AdContainerBinding layoutAd, FrameLayout layoutAds, EmptyStateBinding layoutPermissionAllFiles, SmartRefreshLayout layoutRefresh, LinearLayoutCompat lnGroupOption, EmptyStateBinding noFile, RecyclerView rcvData, SearchToolbarBinding toolbar, ConstraintLayout topSelectGr, TextView tvCount, TextView tvD) {
        this.rootView = rootView;
        this.btnClosePopupDefault = btnClosePopupDefault;
        this.btnDelete = btnDelete;
        this.btnSelectAll = btnSelectAll;
        this.btnShare = btnShare;
        this.btnTop = btnTop;
        this.cslDefaultSet = cslDefaultSet;
        this.ivClose = ivClose;
        this.ivstart = ivstart;
        this.layoutAd = layoutAd;
        this.layoutAds = layoutAds;
        this.layoutPermissionAllFiles = layoutPermissionAllFiles;
        this.layoutRefresh = layoutRefresh;
        this.lnGroupOption = lnGroupOption;
        this.noFile = noFile;
        this.rcvData = rcvData;
        this.toolbar = toolbar;
        this.topSelectGr = topSelectGr;
        this.tvCount = tvCount;
        this.tvD = tvD;
        // The one field found rather than passed in: findViewById searches rootView's existing
        // tree for cslLoad, and LoadingBinding.bind wraps what it finds. The layout must therefore
        // contain that include before this line runs, and the loading panel is part of the same
        // tree as rootView.
        this.emptyView = LoadingBinding.bind(rootView.findViewById(com.documentreader.documentviewer.office.R.id.cslLoad));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
