/*
 * Holds a caller-supplied FrameLayout root and RecyclerView, shaped like FrameRecyclerBinding. It
 * stores both without lookup or null check, and getRoot() returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final FrameLayout root;

    public FrameRecyclerListBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
