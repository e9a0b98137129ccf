/*
 * Binds a small label layout whose one child is the text view tvGo. The binding can be built from
 * an inflated root through bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/layout_file_manager_label.xml (written by the resources helper). */
public final class LayoutFileManagerLabelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvGo;

    public LayoutFileManagerLabelBinding(ConstraintLayout rootView, TextView tvGo) {
        this.rootView = rootView;
        this.tvGo = tvGo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Succeeds only if a TextView with id tvGo is found under rootView. Otherwise control leaves
     * the labelled block and an exception naming the resource is thrown.
     */
    public static LayoutFileManagerLabelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvGo;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }
            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutFileManagerLabelBinding((ConstraintLayout) rootView, tvGo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
