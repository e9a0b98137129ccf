/*
 * Holds the feedback screen's views, so callers reach the submit button, input field, drop-down
 * spinner and nested toolbar through fields instead of lookups. The constructor only stores what
 * it is given, so finding the views is left to whoever builds the binding; getRoot returns the
 * ConstraintLayout passed as rootView.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.databinding.SearchToolbarBinding;
import com.zalvifen.fileviewer.reader.manipulation.customview.CustomSpinner;

/** View binding for layout/activity_feedback_us.xml (written by the resources helper). */
public final class ActivityFeedbackUsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView btnSubmit;
    public final EditText edtInput;
    public final ImageView ivDropSpinner;
    public final CustomSpinner spinner;
    /**
     * This is a binding for an included layout rather than a single view.
     */
    public final SearchToolbarBinding toolbar;

    public ActivityFeedbackUsBinding(ConstraintLayout rootView, TextView btnSubmit, EditText edtInput, ImageView ivDropSpinner, CustomSpinner spinner, SearchToolbarBinding toolbar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtInput = edtInput;
        this.ivDropSpinner = ivDropSpinner;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
