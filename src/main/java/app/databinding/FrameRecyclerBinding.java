/*
 * Keeps references to views built elsewhere. It has no inflate() and performs no lookup or
 * missing-view check.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * A RecyclerView under a FrameLayout root. getRoot() returns the FrameLayout.
 */
public final class FrameRecyclerBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final FrameLayout root;

    /**
     * Both arguments are stored as given, including null.
     */
    public FrameRecyclerBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
