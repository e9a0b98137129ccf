/*
 * Holds a ConstraintLayout root, a RoundedImageView and an AppCompatImageView supplied by the
 * caller. It does no lookup or null check, and getRoot() returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RoundedImageBinding implements ViewBinding {

    public final AppCompatImageView iconView;
    public final ConstraintLayout root;
    public final RoundedImageView roundedImage;

    public RoundedImageBinding(ConstraintLayout root, RoundedImageView roundedImage, AppCompatImageView iconView) {
        this.root = root;
        this.roundedImage = roundedImage;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
