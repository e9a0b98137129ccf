/*
 * Inflates layout_item_native_loading into a given parent and wraps its root, a
 * ShimmerFrameLayout, in a binding that exposes nothing but that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding for layout/layout_item_native_loading.xml (written by the resources helper). */
public final class AdPlaceholderBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;

    public AdPlaceholderBinding(ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null, because the view is inflated unattached and then always added to
     * parent.
     */
    public static AdPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_native_loading, parent, false);
        parent.addView(root);
        // Throws ClassCastException if the layout's top-level view is not a ShimmerFrameLayout.
        return new AdPlaceholderBinding((ShimmerFrameLayout) root);
    }
}
