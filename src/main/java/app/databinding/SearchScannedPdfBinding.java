package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for a screen whose own binding has another name; never inflated (written by the resources helper). */
public final class SearchScannedPdfBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View emptyView;
    public final View loadingView;
    public final RecyclerView recyclerView;

    public SearchScannedPdfBinding(ConstraintLayout rootView, View emptyView, View loadingView, RecyclerView recyclerView) {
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
