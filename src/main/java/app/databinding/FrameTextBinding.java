package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A FrameLayout root with a second FrameLayout and a TextView. getRoot() returns the outer root, not
 * secondFrame.
 */
public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout secondFrame;
    public final TextView textView;
    public final FrameLayout root;

    public FrameTextBinding(FrameLayout root, FrameLayout secondFrame, TextView textView) {
        this.root = root;
        this.secondFrame = secondFrame;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
