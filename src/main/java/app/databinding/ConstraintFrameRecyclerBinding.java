package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import h3.a_2;

/**
 * Holds two nested bindings: listHeaderBinding is an EmptyStateBinding and emptyState is a
 * SearchToolbarBinding.
 */
public final class ConstraintFrameRecyclerBinding implements a_2 {
    public final FrameLayout frame;
    public final EmptyStateBinding listHeaderBinding;
    public final RecyclerView recyclerView;
    public final SearchToolbarBinding emptyState;
    public final ConstraintLayout root;

    public ConstraintFrameRecyclerBinding(ConstraintLayout root, FrameLayout frame, EmptyStateBinding listHeaderBinding, RecyclerView recyclerView, SearchToolbarBinding emptyState) {
        this.root = root;
        this.frame = frame;
        this.listHeaderBinding = listHeaderBinding;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    /**
     * Returns the ConstraintLayout root, not frame.
     */
    @Override
    public View b() {
        return this.root;
    }

}
