/*
 * Binds one language row: an imgLan image, a radCheck image and a name text, on a ConstraintLayout
 * root.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_language.xml (written by the resources helper). */
public final class LanguageItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imgLan;
    /**
     * An image, not a RadioButton, so it has no checked state of its own; its look comes only from
     * the drawable that code sets on it.
     */
    public final AppCompatImageView radCheck;
    public final AppCompatTextView tvName;

    /**
     * imgLan and radCheck share a type, so passing them swapped compiles without error.
     */
    public LanguageItemBinding(ConstraintLayout rootView, AppCompatImageView imgLan, AppCompatImageView radCheck, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.imgLan = imgLan;
        this.radCheck = radCheck;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
