/*
 * Wraps a toolbar layout by its root alone. No child views are exposed, so callers must find them
 * from getRoot.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/toolbar_search.xml (written by the resources helper). */
public final class ToolbarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ToolbarBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks no children, so it cannot fail on a missing id. It only casts rootView, which throws
     * ClassCastException unless rootView is a ConstraintLayout.
     */
    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding((ConstraintLayout) rootView);
    }
}
