/*
 * Holds a ConstraintLayout screen with an inner ConstraintLayout container, a LinearLayout bottom
 * bar, a RecyclerView and two nested bindings. The constructor just stores them, and getRoot()
 * returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final SearchToolbarBinding emptyState;
    public final LinearLayout bottomBar;
    public final RecyclerView recyclerView;
    public final ShimmerLayoutBinding toolbarBinding;
    public final ConstraintLayout root;

    /**
     * root and container are both ConstraintLayout, so swapping them still compiles but makes
     * getRoot() return the inner view.
     */
    public ConstraintRecyclerBinding(ConstraintLayout root, ShimmerLayoutBinding toolbarBinding, ConstraintLayout container, LinearLayout bottomBar, RecyclerView recyclerView, SearchToolbarBinding emptyState) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.container = container;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
