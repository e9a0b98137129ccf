package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h3.a_2;

/**
 * An ImageView and a TextView under a ConstraintLayout root. b() returns that root.
 */
public final class ImageTextBinding implements a_2 {
    public final ImageView iconView;
    public final TextView textView;
    public final ConstraintLayout root;

    public ImageTextBinding(ConstraintLayout root, ImageView iconView, TextView textView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    public View b() {
        return this.root;
    }
}
