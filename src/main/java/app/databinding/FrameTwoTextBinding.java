/*
 * Wraps caller-supplied views: a FrameLayout root and two TextViews, with getRoot() returning the
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTwoTextBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView subtitleView;
    public final TextView titleView;


    /**
     * titleView comes before subtitleView here, the reverse of the field order. Both are TextView,
     * so a swap still compiles.
     */
    public FrameTwoTextBinding(FrameLayout root, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
