/*
 * Holds the views of one split-list item: a title, a content text and a selection image, under a
 * ConstraintLayout root returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/item_split.xml (written by the resources helper). */
public final class SplitItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final AppCompatImageView ivSelect;

    /**
     * Unlike the other bindings here, rootView comes last. Passing it first fails to compile,
     * because a ConstraintLayout is not a TextView; tvContent and tvTitle, however, can still be
     * swapped silently.
     */
    public SplitItemBinding(TextView tvContent, TextView tvTitle, AppCompatImageView ivSelect, ConstraintLayout rootView) {
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.ivSelect = ivSelect;
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
