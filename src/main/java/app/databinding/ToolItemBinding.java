/*
 * Holds the views of one tool item: a RoundedImageView icon, a name text, an info image inside
 * frInfo, label and selected FrameLayouts, and a plain View, under a ConstraintLayout root
 * returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/** View binding for layout/item_tool.xml (written by the resources helper). */
public final class ToolItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout frInfo;
    /**
     * A RoundedImageView from the makeramen library, so corner rounding is set through that
     * class's own methods rather than through plain ImageView ones.
     */
    public final RoundedImageView icon;
    public final AppCompatImageView ivInfo;
    public final FrameLayout layoutLabel;
    /**
     * Only a reference to the frame is kept here. Whether an item looks selected rests on how the
     * caller sets this frame's visibility or state.
     */
    public final FrameLayout layoutSelected;
    public final TextView name;
    public final View view;

    /**
     * Stores each argument as given; frInfo, layoutLabel and layoutSelected are all FrameLayouts,
     * so their order at the call site is not checked by the compiler.
     */
    public ToolItemBinding(ConstraintLayout rootView, FrameLayout frInfo, RoundedImageView icon, AppCompatImageView ivInfo, FrameLayout layoutLabel, FrameLayout layoutSelected, TextView name, View view) {
        this.rootView = rootView;
        this.frInfo = frInfo;
        this.icon = icon;
        this.ivInfo = ivInfo;
        this.layoutLabel = layoutLabel;
        this.layoutSelected = layoutSelected;
        this.name = name;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
