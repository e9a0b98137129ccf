/*
 * Binds the loading overlay, made of an animation and a message text. bind finds both under an
 * inflated root and either returns a binding or throws, naming the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/layout_loading.xml (written by the resources helper). */
public final class LayoutLoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The field name differs from the layout id: this view is looked up as R.id.ivProgress.
     */
    public final LottieAnimationView animationView;
    /**
     * Looked up as R.id.tvLoad, not by the field name.
     */
    public final TextView messageView;

    public LayoutLoadingBinding(ConstraintLayout rootView, LottieAnimationView animationView, TextView messageView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.messageView = messageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks ivProgress before tvLoad. rootView must be a ConstraintLayout for the final cast to
     * succeed.
     */
    public static LayoutLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivProgress;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.tvLoad;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            return new LayoutLoadingBinding((ConstraintLayout) rootView, animationView, messageView);
        }
        // id holds the id of whichever lookup failed, because each lookup reassigns it first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
