/*
 * Stores an ImageView, a TextView and their ConstraintLayout root exactly as passed. There is no
 * inflate() and no check for missing or null views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * An ImageView and a TextView under a ConstraintLayout root. getRoot() returns that root.
 */
public final class ImageTextBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView textView;
    public final ConstraintLayout root;

    public ImageTextBinding(ConstraintLayout root, ImageView iconView, TextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
