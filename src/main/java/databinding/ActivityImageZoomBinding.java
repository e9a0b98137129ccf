/*
 * Holds the image zoom screen's views: an exit frame, a select text button, the image and the
 * selected-count text. The constructor stores them without checks, so a null passed in stays null
 * in its field. getRoot returns the ConstraintLayout given as rootView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/activity_image_zoom.xml (written by the resources helper). */
public final class ActivityImageZoomBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout btnExit;
    public final AppCompatTextView btnSelect;
    public final AppCompatImageView ivImage;
    public final TextView tvCountSelected;

    public ActivityImageZoomBinding(ConstraintLayout rootView, FrameLayout btnExit, AppCompatTextView btnSelect, AppCompatImageView ivImage, TextView tvCountSelected) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnSelect = btnSelect;
        this.ivImage = ivImage;
        this.tvCountSelected = tvCountSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
