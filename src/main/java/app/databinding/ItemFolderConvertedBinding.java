/*
 * Binds one row of a converted-files folder list: a rounded document image, name and time texts, a
 * more button with its icon, a select button, and label and selected frames, on a ConstraintLayout
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** View binding for layout/item_folder_converted.xml (written by the resources helper). */
public final class ItemFolderConvertedBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnMore;
    public final FrameLayout btnSelect;
    /**
     * A RoundedImageView from the makeramen library, which draws its image with rounded corners.
     */
    public final RoundedImageView imgDoc;
    public final AppCompatImageView ivMore;
    public final FrameLayout layoutLabel;
    public final FrameLayout layoutSelected;
    public final TextView tevName;
    public final TextView tevTime;

    /**
     * btnMore, btnSelect, layoutLabel and layoutSelected are all FrameLayouts, and tevName and
     * tevTime are both TextViews, so any two within a group can be swapped in a call without a
     * compile error. Arguments must follow the parameter list exactly.
     */
    public ItemFolderConvertedBinding(ConstraintLayout rootView, FrameLayout btnMore, FrameLayout btnSelect, RoundedImageView imgDoc, AppCompatImageView ivMore, FrameLayout layoutLabel, FrameLayout layoutSelected, TextView tevName, TextView tevTime) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.btnSelect = btnSelect;
        this.imgDoc = imgDoc;
        this.ivMore = ivMore;
        this.layoutLabel = layoutLabel;
        this.layoutSelected = layoutSelected;
        this.tevName = tevName;
        this.tevTime = tevTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
