/*
 * Wraps a layout root whose concrete class depends on variant, plus an inner layout view and a
 * shimmer view. The accessors cast container to the class expected for a variant, so getRoot works
 * only when the container given to the constructor matches its variant's type. bind builds variant
 * 3 from a LinearLayout root that holds a ShimmerFrameLayout with id shimmer_frame_layout.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.documentreader.documentviewer.office.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

/** Root is a [LinearLayout], [ConstraintLayout], [LinearLayoutCompat] or [FrameLayout], chosen by the variant; [bind] binds a [LinearLayout] with a shimmer layout. */
public final class ShimmerLayoutBinding implements ViewBinding {
    public final int variant;

    public final ViewGroup container;

    public final View layout;

    public final View shimmerLayout;

    public ShimmerLayoutBinding(ViewGroup container, View layout, View shimmerLayout, int variant) {
        this.variant = variant;
        this.container = container;
        this.layout = layout;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Casts without checking variant; on a ConstraintLayout or FrameLayout container it throws
     * ClassCastException.
     */
    public LinearLayout getLayout() {
        return (LinearLayout) container;
    }

    /** The banner screens' name for getLayout: the outer LinearLayout of the ad layout. */
    public LinearLayout getLinearContainer() {
        return getLayout();
    }

    public ConstraintLayout getConstraintLayout() {
        return (ConstraintLayout) container;
    }

    @Override
    public View getRoot() {
        // Variants 0, 3 and 5 need a LinearLayout, 1 and 4 a ConstraintLayout, 2 a
        // LinearLayoutCompat, and any other value a FrameLayout; for example, a binding from bind
        // has variant 3 and returns its LinearLayout.
        switch (variant) {
            case 0:
                return getLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return (LinearLayoutCompat) container;
            case 3:
                return getLayout();
            case 4:
                return getConstraintLayout();
            case 5:
                return getLayout();
            default:
                return (FrameLayout) container;
        }
    }

    public static ShimmerLayoutBinding bind(View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_frame_layout);
        if (shimmerFrameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.shimmer_frame_layout)));
        }
        // The root serves as both container and layout.
        return new ShimmerLayoutBinding(linearLayout, linearLayout, shimmerFrameLayout, 3);
    }

}
