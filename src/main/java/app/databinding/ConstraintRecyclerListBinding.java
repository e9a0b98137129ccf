package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A RecyclerView and a nested SearchToolbarBinding under a ConstraintLayout root. getRoot() returns the
 * root, not the nested binding.
 */
public final class ConstraintRecyclerListBinding implements ViewBinding {
    public final SearchToolbarBinding emptyState;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    public ConstraintRecyclerListBinding(ConstraintLayout root, RecyclerView recyclerView, SearchToolbarBinding emptyState) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
