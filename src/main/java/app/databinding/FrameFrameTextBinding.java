package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import h3.a_2;

/**
 * Same fields as FrameTextBinding. b() returns the outer FrameLayout, not secondFrame.
 */
public final class FrameFrameTextBinding implements a_2 {
    public final FrameLayout secondFrame;
    public final TextView textView;
    public final FrameLayout root;

    public FrameFrameTextBinding(FrameLayout root, FrameLayout secondFrame, TextView textView) {
        this.root = root;
        this.secondFrame = secondFrame;
        this.textView = textView;
    }

    @Override
    public View b() {
        return this.root;
    }
}
