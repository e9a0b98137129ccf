package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;

/** Root is a [Chip], a [FrameLayout] or a [ShimmerFrameLayout], chosen by the variant. */
public final class NativeLoadingBinding implements ViewBinding {
    public final int variant;

    public final View view;

    public NativeLoadingBinding(int variant, View view) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public View getRoot() {
        // Variant 0 expects a Chip, 1 a FrameLayout, and any other value a ShimmerFrameLayout; a
        // mismatched view throws ClassCastException here.
        switch (variant) {
            case 0:
                return (Chip) view;
            case 1:
                return (FrameLayout) view;
            default:
                return (ShimmerFrameLayout) view;
        }
    }

    /**
     * Inflates [R.layout.layout_item_native_loading] and adds it to [viewGroup].
     * @throws ClassCastException if the inflated root is not a [ShimmerFrameLayout]
     */
    public static void inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout params; the next line attaches
        // the view exactly once.
        View rootView = inflater.inflate(R.layout.layout_item_native_loading, viewGroup, false);
        viewGroup.addView(rootView);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
    }
}
