/*
 * Binds the ad placeholder layout: the root LinearLayout doubles as the ad container and holds a
 * required shimmer child. bind finds that child by id, or fails naming the missing id.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for layout/layout_ads_shimmer.xml (written by the resources helper). */
public final class AdContainerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutAd;
    public final ShimmerFrameLayout shimmerLayout;

    public AdContainerBinding(LinearLayout rootView, LinearLayout layoutAd, ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.layoutAd = layoutAd;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout and used as both rootView and layoutAd, so any other root
     * type raises ClassCastException.
     */
    public static AdContainerBinding bind(View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and goes to the missing-view error
        // below.
        missingId: {
            id = R.id.shimmer_frame_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            return new AdContainerBinding((LinearLayout) rootView, (LinearLayout) rootView, shimmerLayout);
        }
        // The exception message carries the full resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
