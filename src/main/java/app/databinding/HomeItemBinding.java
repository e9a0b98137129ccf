/*
 * Binds one home-list item: an icon inside a CardView, a title and a size label, on a
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_home.xml (written by the resources helper). */
public final class HomeItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardView cardImage;
    public final AppCompatImageView icon;
    public final TextView title;
    /**
     * An AppCompatTextView, while title is a plain TextView; both take setText, but
     * AppCompat-specific calls need this field.
     */
    public final AppCompatTextView size;

    /**
     * An AppCompatTextView fits either text parameter, so passing the size view as title compiles.
     * It then shows text in the wrong place.
     */
    public HomeItemBinding(ConstraintLayout rootView, CardView cardImage, AppCompatImageView icon, TextView title, AppCompatTextView size) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.icon = icon;
        this.title = title;
        this.size = size;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
