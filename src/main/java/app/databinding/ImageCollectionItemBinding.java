/*
 * Binds one image-collection row: a cover image inside a frame, a name text, a count text and an
 * underline view, on a ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** View binding for layout/item_file_image.xml (written by the resources helper). */
public final class ImageCollectionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    /**
     * A RoundedImageView from the makeramen library, which draws its image clipped to rounded
     * corners.
     */
    public final RoundedImageView coverImage;
    public final TextView nameText;
    public final AppCompatTextView countText;
    /**
     * Typed as a plain View, so only View methods apply to it.
     */
    public final View underline;

    /**
     * nameText is a TextView and countText an AppCompatTextView. An AppCompatTextView fits either
     * slot, so a swapped call can still compile.
     */
    public ImageCollectionItemBinding(ConstraintLayout rootView, FrameLayout frameLayout, RoundedImageView coverImage, TextView nameText, AppCompatTextView countText, View underline) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.countText = countText;
        this.underline = underline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
