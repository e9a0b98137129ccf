/*
 * Holds a FrameLayout root and one TextView child, both set by the constructor; getRoot returns
 * the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Root [FrameLayout] with a [TextView]. */
public final class FrameTextBinding2 implements ViewBinding {
    public final FrameLayout root;

    public final TextView textView;

    public FrameTextBinding2(FrameLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
