/*
 * Holds a LinearLayoutCompat root with a FrameLayout and a TextView label, all supplied by the
 * caller. getRoot() returns the root, and nothing is inflated, looked up or null-checked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearCompatTextBinding implements ViewBinding {
    public final FrameLayout frame;
    public final TextView label;
    public final LinearLayoutCompat root;

    public LinearCompatTextBinding(LinearLayoutCompat root, FrameLayout frame, TextView label) {
        this.root = root;
        this.frame = frame;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
