package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import h3.a_2;

/**
 * A FrameLayout root with a second FrameLayout and a TextView. b() returns the outer root, not
 * secondFrame.
 */
public final class FrameTextBinding implements a_2 {
    public final FrameLayout secondFrame;
    public final TextView textView;
    public final FrameLayout root;

    public FrameTextBinding(FrameLayout root, FrameLayout secondFrame, TextView textView) {
        this.root = root;
        this.secondFrame = secondFrame;
        this.textView = textView;
    }

    @Override
    public View b() {
        return this.root;
    }
}
