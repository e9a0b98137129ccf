/*
 * Stores an outer FrameLayout, an inner FrameLayout and a TextView handed in by the caller;
 * nothing is inflated or looked up here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Same fields as FrameTextBinding. getRoot() returns the outer FrameLayout, not secondFrame.
 */
public final class FrameFrameTextBinding implements ViewBinding {
    public final FrameLayout secondFrame;
    public final TextView textView;
    public final FrameLayout root;

    /**
     * Nothing is checked for null, so a null root makes getRoot() return null.
     */
    public FrameFrameTextBinding(FrameLayout root, FrameLayout secondFrame, TextView textView) {
        this.root = root;
        this.secondFrame = secondFrame;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
