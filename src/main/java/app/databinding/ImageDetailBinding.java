/*
 * Binds the image-detail screen: the image list with pull-to-refresh, a selection bar with delete,
 * share and select-all, a list-mode button, ad slots, and included toolbar, lock and empty panels.
 * It extends FragmentImageDetailBinding and hands that parent the root, btnTop and rcvDataList.
 * Code typed to the parent therefore reads the list as recyclerView. The parent and this class
 * each keep their own fields for these shared views.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding for layout/activity_image_detail.xml (written by the resources helper). */
public final class ImageDetailBinding extends FragmentImageDetailBinding implements ViewBinding {
    /**
     * Private here and private in the parent, so each class reads only its own copy; the
     * constructor makes both hold the same root.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView btnDelete;
    public final FrameLayout btnModeList;
    public final TextView btnSelectAll;
    public final AppCompatTextView btnShare;
    /**
     * Hides the parent's public btnTop field of the same name. Both hold the same view because the
     * constructor passes it up, but which field a caller reads depends on the static type of its
     * reference.
     */
    public final AppCompatImageView btnTop;
    public final FrameLayout ivClose;
    public final ImageView ivstart;
    /**
     * A ShimmerLayoutBinding, a different binding type from the ad container used on the
     * document-detail screen.
     */
    public final ShimmerLayoutBinding layoutAd;
    public final FrameLayout layoutAds;
    /**
     * layoutLocked and noFile are both EmptyStateBinding, so two includes share one binding type.
     */
    public final EmptyStateBinding layoutLocked;
    public final SmartRefreshLayout layoutRefresh;
    public final LinearLayoutCompat lnGroupOption;
    public final EmptyStateBinding noFile;
    /**
     * The same RecyclerView the parent holds as recyclerView.
     */
    public final RecyclerView rcvDataList;
    public final SearchToolbarBinding toolbar;
    public final ConstraintLayout topSelectGr;
    public final TextView tvCount;

    /**
     * Arguments follow field order. btnDelete and btnShare share a type, as do ivClose and
     * layoutAds, and layoutLocked and noFile, so swapping any of those pairs compiles silently.
     */
    public ImageDetailBinding(ConstraintLayout rootView, AppCompatTextView btnDelete, FrameLayout btnModeList, TextView btnSelectAll, AppCompatTextView btnShare, AppCompatImageView btnTop, FrameLayout ivClose, ImageView ivstart, ShimmerLayoutBinding layoutAd, FrameLayout layoutAds, EmptyStateBinding layoutLocked, SmartRefreshLayout layoutRefresh, LinearLayoutCompat lnGroupOption, EmptyStateBinding noFile, RecyclerView rcvDataList, SearchToolbarBinding toolbar, ConstraintLayout topSelectGr, TextView tvCount) {
        // Must be the first statement, and it is the only place the parent's three fields are set.
        // Passing a different list here would make parent-typed code see another view than
        // rcvDataList.
        super(rootView, btnTop, rcvDataList);
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnModeList = btnModeList;
        this.btnSelectAll = btnSelectAll;
        this.btnShare = btnShare;
        this.btnTop = btnTop;
        this.ivClose = ivClose;
        this.ivstart = ivstart;
        this.layoutAd = layoutAd;
        this.layoutAds = layoutAds;
        this.layoutLocked = layoutLocked;
        this.layoutRefresh = layoutRefresh;
        this.lnGroupOption = lnGroupOption;
        this.noFile = noFile;
        this.rcvDataList = rcvDataList;
        this.toolbar = toolbar;
        this.topSelectGr = topSelectGr;
        this.tvCount = tvCount;
    }

    /**
     * Overrides the parent's getRoot; both return the same object because the root is passed up in
     * the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
