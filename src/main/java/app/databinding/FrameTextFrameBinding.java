/*
 * Holds a FrameLayout root together with a TextView and a second FrameLayout given to its
 * constructor; getRoot returns the outer frame, not the nested one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Root [FrameLayout] with a [TextView] and a [FrameLayout]. */
public final class FrameTextFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView textView;

    public final FrameLayout frame;

    public FrameTextFrameBinding(FrameLayout root, TextView textView, FrameLayout frame) {
        this.root = root;
        this.textView = textView;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
