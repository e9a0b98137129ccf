package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import h3.a_2;

/**
 * Two text views under a FrameLayout root. The constructor takes the title before the subtitle.
 */
public final class FrameTwoTextBinding implements a_2 {
    public final FrameLayout root;
    public final TextView subtitleView;
    public final TextView titleView;


    public FrameTwoTextBinding(FrameLayout root, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View b() {
        return this.root;
    }
}
