/*
 * Holds the views of the screenshot result screen: a zoomable image, a row of share buttons, an ad
 * placeholder and a toolbar. The ad area and the toolbar come in as nested bindings, so their
 * inner views are reached through those objects. There is no bind method; the binding is filled
 * entirely through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.ShimmerLayoutBinding;
import com.ortiz.touchview.TouchImageView;

/** View binding for layout/activity_screensoot_result.xml (written by the resources helper). */
public final class SnapResultBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnFacebook;
    public final AppCompatImageView btnIns;
    public final AppCompatImageView btnShare;
    public final AppCompatImageView btnTwitter;
    /**
     * A touch-zoomable image view from an outside library, typed as such so its zoom methods need
     * no cast.
     */
    public final TouchImageView image;
    /**
     * A nested binding, not a view. Call getRoot on it to show or hide the whole ad block.
     */
    public final ShimmerLayoutBinding layoutAd;
    public final FrameLayout layoutRoot;
    public final LinearLayout lnTool;
    public final SearchToolbarBinding toolbar;

    /**
     * The four AppCompatImageView buttons share one type, so an out-of-order argument list
     * compiles but swaps their views.
     */
    public SnapResultBinding(ConstraintLayout rootView, AppCompatImageView btnFacebook, AppCompatImageView btnIns, AppCompatImageView btnShare, AppCompatImageView btnTwitter, TouchImageView image, ShimmerLayoutBinding layoutAd, FrameLayout layoutRoot, LinearLayout lnTool, SearchToolbarBinding toolbar) {
        this.rootView = rootView;
        this.btnFacebook = btnFacebook;
        this.btnIns = btnIns;
        this.btnShare = btnShare;
        this.btnTwitter = btnTwitter;
        this.image = image;
        this.layoutAd = layoutAd;
        this.layoutRoot = layoutRoot;
        this.lnTool = lnTool;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
