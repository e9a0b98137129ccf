/*
 * Binds the images screen's scan-to-PDF button, empty layout, progress bar and image list. It also
 * passes the root and the last three views to ImageListBinding, so code typed to that parent finds
 * them as emptyView, loadingView and recyclerView.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_images.xml (written by the resources helper). */
public final class FragmentImagesBinding extends ImageListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnScanToPdf;
    public final ConstraintLayout emptyLayout;
    public final ProgressBar progressBar;
    public final RecyclerView rvImages;

    public FragmentImagesBinding(ConstraintLayout rootView, TextView btnScanToPdf, ConstraintLayout emptyLayout, ProgressBar progressBar, RecyclerView rvImages) {
        // super must run first. It stores the same objects under the parent's field names, so both
        // sets of fields point at the very same views, and because all of them are final they can
        // never drift apart.
        super(rootView, emptyLayout, progressBar, rvImages);
        this.rootView = rootView;
        this.btnScanToPdf = btnScanToPdf;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.rvImages = rvImages;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
