package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The list part of layout/fragment_images.xml (written by the resources helper): the image list
 * observer (DispatchLambda 9) reads the fragment's FragmentImagesBinding, which extends this one,
 * under these names.
 */
public class ImageListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout emptyView;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;

    public ImageListBinding(ConstraintLayout rootView, ConstraintLayout emptyView, ProgressBar loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
