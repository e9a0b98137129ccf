/*
 * Binds a file-preview card: a header group with a rounded icon, a name, an ivDrop image and an
 * info frame, plus a nested RecyclerView of images and a plain view. The root is a CardView, and
 * getRoot returns that type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** View binding for layout/item_preview_file.xml (written by the resources helper). */
public final class ItemPreviewFileBinding implements ViewBinding {
    private final CardView rootView;
    public final ConstraintLayout cslGroup;
    public final FrameLayout frInfo;
    public final AppCompatImageView ivDrop;
    public final RoundedImageView ivIcon;
    /**
     * A RecyclerView inside a list item. It shows nothing until it has its own layout manager and
     * adapter, which must be set for each card that uses it.
     */
    public final RecyclerView rcvImage;
    public final TextView tevName;
    public final View view;

    /**
     * view is typed as a plain View, so any View subclass fits that last slot.
     */
    public ItemPreviewFileBinding(CardView rootView, ConstraintLayout cslGroup, FrameLayout frInfo, AppCompatImageView ivDrop, RoundedImageView ivIcon, RecyclerView rcvImage, TextView tevName, View view) {
        this.rootView = rootView;
        this.cslGroup = cslGroup;
        this.frInfo = frInfo;
        this.ivDrop = ivDrop;
        this.ivIcon = ivIcon;
        this.rcvImage = rcvImage;
        this.tevName = tevName;
        this.view = view;
    }

    /**
     * Declared to return CardView, a narrower type than ViewBinding's View, so callers can use
     * card methods such as setCardElevation without a cast.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
