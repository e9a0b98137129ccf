package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Root [FrameLayout] with a nested [FrameLayout] and a [TextView]. */
public final class DualFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public final FrameLayout frame;

    public final TextView textView;

    /** The name that TutorialDialog reads: tvOk is textView. */
    public final TextView tvOk;

    /**
     * root and frame share the FrameLayout type, so swapped arguments compile and getRoot then
     * returns the nested frame.
     */
    public DualFrameBinding(FrameLayout root, FrameLayout frame, TextView textView) {
        this.root = root;
        this.frame = frame;
        this.textView = textView;
        this.tvOk = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
