/*
 * Holds the four child views of one item layout (a FrameLayout, an icon and two TextViews)
 * together with its root ConstraintLayout, and only stores what its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_converted_file.xml (written by the resources helper). */
public final class ConvertedFileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout frInfo;
    public final AppCompatImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvCount;

    /**
     * tvContent and tvCount are both TextView, so swapping those two arguments compiles but binds
     * the wrong views.
     */
    public ConvertedFileBinding(ConstraintLayout rootView, FrameLayout frInfo, AppCompatImageView ivIcon, TextView tvContent, TextView tvCount) {
        this.rootView = rootView;
        this.frInfo = frInfo;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
