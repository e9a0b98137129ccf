/*
 * Wraps a ConstraintLayout root and one RoundedImageView child given at construction; getRoot
 * returns the ConstraintLayout, and the image is reached through its field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Root [ConstraintLayout] with a nested [RoundedImageView]. */
public final class RoundedImageCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RoundedImageView image;

    public RoundedImageCardBinding(ConstraintLayout root, RoundedImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
