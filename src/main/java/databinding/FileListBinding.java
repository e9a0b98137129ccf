/*
 * Holds the image view btnTop, the frame layoutAds and a RecyclerView inside a ConstraintLayout
 * root. The class has only a constructor and getRoot, with no inflate or bind. An instance is
 * therefore built by passing the views in directly, and nothing checks them for null.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class FileListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnTop;
    public final ShimmerFrameLayout layoutAds;
    public final RecyclerView recyclerView;

    public FileListBinding(ConstraintLayout rootView, AppCompatImageView btnTop, ShimmerFrameLayout layoutAds, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnTop = btnTop;
        this.layoutAds = layoutAds;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
