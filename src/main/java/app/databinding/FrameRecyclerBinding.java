package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import h3.a_2;

/**
 * A RecyclerView under a FrameLayout root. b() returns the FrameLayout.
 */
public final class FrameRecyclerBinding implements a_2 {
    public final RecyclerView recyclerView;
    public final FrameLayout root;

    public FrameRecyclerBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View b() {
        return this.root;
    }
}
