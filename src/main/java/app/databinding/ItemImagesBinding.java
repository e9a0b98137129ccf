/*
 * Binds one image-list row: an ImageView with a title and a subtitle on a ConstraintLayout root,
 * each held in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_images.xml (written by the resources helper). */
public final class ItemImagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    /**
     * title and subtitle share a type, so passing them reversed compiles and puts each text into
     * the other's view.
     */
    public ItemImagesBinding(ConstraintLayout rootView, ImageView image, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
