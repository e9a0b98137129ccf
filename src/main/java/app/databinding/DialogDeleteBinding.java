/*
 * Inflates dialog_delete and binds four TextViews inside a FrameLayout root. The one-argument
 * inflate forwards to the three-argument form with no parent, which inflates detached, adds the
 * root to parent on request, and hands it to bind. bind looks up each id in order and either
 * returns a complete binding or throws with the name of the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/dialog_delete.xml (written by the resources helper). */
public final class DialogDeleteBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnDelete;
    public final TextView tvContent;
    public final TextView tvTitle;

    public DialogDeleteBinding(FrameLayout rootView, TextView btnCancel, TextView btnDelete, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogDeleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The view is inflated unattached first, so the
     * method still returns the inflated root and not parent.
     */
    public static DialogDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteBinding bind(View rootView) {
        // Holds the id currently being searched, so the error path after the block can name it.
        int id;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            // The field tvContent is bound to the id tvDeleteContent; here the field name does not
            // match the id.
            id = R.id.tvDeleteContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Every lookup succeeded; rootView must itself be a FrameLayout or this cast throws
            // ClassCastException.
            return new DialogDeleteBinding((FrameLayout) rootView, btnCancel, btnDelete, tvContent, tvTitle);
        }
        // Reached only through a break; converts the failed id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
