/*
 * Binds the recent-files screen: the file list, a no-file layout with a text view, a shimmer ad
 * container and a scroll-to-top button, all fixed once the constructor sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for layout/fragment_recent.xml (written by the resources helper). */
public final class FragmentRecentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnTop;
    /**
     * A ShimmerFrameLayout from the shimmer library, which draws a moving highlight over its
     * children while its shimmer is running.
     */
    public final ShimmerFrameLayout layoutAds;
    public final ConstraintLayout layoutNoFile;
    public final RecyclerView rcvFile;
    public final TextView tvNoData;

    /**
     * layoutNoFile and rootView are both ConstraintLayouts, so a call that mixes them up still
     * compiles.
     */
    public FragmentRecentBinding(ConstraintLayout rootView, AppCompatImageView btnTop, ShimmerFrameLayout layoutAds, ConstraintLayout layoutNoFile, RecyclerView rcvFile, TextView tvNoData) {
        this.rootView = rootView;
        this.btnTop = btnTop;
        this.layoutAds = layoutAds;
        this.layoutNoFile = layoutNoFile;
        this.rcvFile = rcvFile;
        this.tvNoData = tvNoData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
