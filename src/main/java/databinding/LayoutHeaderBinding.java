/*
 * Binds a refresh header made of a Lottie animation and a text view. bind looks up both children
 * of an inflated root in a fixed order and returns a binding only when both are present.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/layout_refresh_header.xml (written by the resources helper). */
public final class LayoutHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView headerAnimation;
    public final TextView headerText;

    public LayoutHeaderBinding(ConstraintLayout rootView, LottieAnimationView headerAnimation, TextView headerText) {
        this.rootView = rootView;
        this.headerAnimation = headerAnimation;
        this.headerText = headerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if headerAnimation is found but headerText is not, id equals R.id.headerText when
     * the block breaks, so the message names headerText.
     */
    public static LayoutHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            // Checked first. If it is absent, headerText is never looked up.
            id = R.id.headerAnimation;
            LottieAnimationView headerAnimation = ViewBindings.findChildViewById(rootView, id);
            if (headerAnimation == null) {
                break missingId;
            }
            // Reassigning id before each lookup keeps the error message pointed at the view that
            // failed.
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            return new LayoutHeaderBinding((ConstraintLayout) rootView, headerAnimation, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
