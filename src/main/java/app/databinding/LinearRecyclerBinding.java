/*
 * Bundles a LinearLayout root with a FrameLayout and a RecyclerView passed to its constructor.
 * getRoot returns the LinearLayout, so the list and the frame are reached only through their
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Root [LinearLayout] with a nested [FrameLayout] and a [RecyclerView]. */
public final class LinearRecyclerBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frame;

    public final RecyclerView list;

    public LinearRecyclerBinding(LinearLayout root, FrameLayout frame, RecyclerView list) {
        this.root = root;
        this.frame = frame;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
