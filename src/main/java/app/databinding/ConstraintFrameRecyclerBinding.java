/*
 * Holds a ConstraintLayout root, a FrameLayout, a RecyclerView and two nested bindings, and
 * exposes each child a second time through an alias field. The constructor only stores the
 * references it is given; it looks nothing up and checks nothing for null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameRecyclerBinding implements ViewBinding {
    public final FrameLayout frame;
    public final EmptyStateBinding listHeaderBinding;
    public final RecyclerView recyclerView;
    public final SearchToolbarBinding emptyState;
    public final ConstraintLayout root;
    /** The same views under the names SearchActivity reads. */
    public final FrameLayout layoutAds;
    public final EmptyStateBinding noFile;
    public final RecyclerView rcvFile;
    public final SearchToolbarBinding toolbar;

    public ConstraintFrameRecyclerBinding(ConstraintLayout root, FrameLayout frame, EmptyStateBinding listHeaderBinding, RecyclerView recyclerView, SearchToolbarBinding emptyState) {
        this.root = root;
        this.frame = frame;
        this.listHeaderBinding = listHeaderBinding;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        // Each alias gets the same reference as its counterpart: layoutAds is frame, noFile is
        // listHeaderBinding, rcvFile is recyclerView and toolbar is emptyState. All fields are
        // final, so a pair can never diverge.
        this.layoutAds = frame;
        this.noFile = listHeaderBinding;
        this.rcvFile = recyclerView;
        this.toolbar = emptyState;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
