/*
 * Holds the views of one file row in final fields, so row code reaches them directly instead of
 * looking each one up by id; getRoot returns the ConstraintLayout the row is built on.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** View binding for layout/item_file_convertl.xml (written by the resources helper). */
public final class FileItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnSelect;
    public final RoundedImageView image;
    /**
     * ivMutilSelect and ivSelect are two separate image views of the same type, and nothing here
     * links their states.
     */
    public final AppCompatImageView ivMutilSelect;
    public final AppCompatImageView ivSelect;
    public final FrameLayout layoutLabel;
    public final FrameLayout layoutSelected;
    public final TextView name;
    public final TextView time;

    /**
     * Stores each argument exactly as given and checks none of them, so a null passed here stays
     * in its field until something uses it. ivMutilSelect and ivSelect share a type, as do name
     * and time, so swapping either pair compiles without error and puts each view under the
     * other's name.
     */
    public FileItemBinding(ConstraintLayout rootView, FrameLayout btnSelect, RoundedImageView image, AppCompatImageView ivMutilSelect, AppCompatImageView ivSelect, FrameLayout layoutLabel, FrameLayout layoutSelected, TextView name, TextView time) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.image = image;
        this.ivMutilSelect = ivMutilSelect;
        this.ivSelect = ivSelect;
        this.layoutLabel = layoutLabel;
        this.layoutSelected = layoutSelected;
        this.name = name;
        this.time = time;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
