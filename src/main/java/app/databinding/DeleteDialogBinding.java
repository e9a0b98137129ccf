/*
 * Inflates the dialog_delete layout and binds its two button TextViews, an inner ConstraintLayout,
 * a rounded document image and four more TextViews. inflate() looks each child up in a fixed
 * order, noting the id of the view it is about to search for, and stops at the first one that is
 * absent. That id then becomes the resource name in the thrown exception. getRoot() returns the
 * top-level FrameLayout, which is also stored as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class DeleteDialogBinding implements ViewBinding {
    public final TextView btnCancel;
    public final TextView btnDelete;
    public final ConstraintLayout cslGr;
    public final RoundedImageView imgDoc;
    public final FrameLayout rootView;
    public final FrameLayout rootLayout;
    public final TextView tvDeleteContent;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvTitle;

    /**
     * rootView and rootView2 are separate parameters, but inflate() passes the same inflated
     * FrameLayout for both, so rootView and rootLayout end up as one view.
     */
    public DeleteDialogBinding(FrameLayout rootView, TextView btnCancel, TextView btnDelete, ConstraintLayout cslGr, RoundedImageView imgDoc, FrameLayout rootView2, TextView tvDeleteContent, TextView tvInfo, TextView tvName, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.cslGr = cslGr;
        this.imgDoc = imgDoc;
        this.rootLayout = rootView2;
        this.tvDeleteContent = tvDeleteContent;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    public static DeleteDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned unattached and gets no
        // layout params from a parent.
        View root = inflater.inflate(R.layout.dialog_delete, null, false);
        // id is set to the next view's id before each lookup, so on fall-through it holds the
        // first id not found. For example, if btnCancel and btnDelete exist but cslGr does not,
        // the exception names cslGr.
        int id = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(root, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnDelete;
            TextView btnDelete = (TextView) ViewBindings.findChildViewById(root, R.id.btnDelete);
            if (btnDelete != null) {
                id = R.id.cslGr;
                ConstraintLayout cslGr = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cslGr);
                if (cslGr != null) {
                    id = R.id.imgDoc;
                    RoundedImageView imgDoc = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.imgDoc);
                    if (imgDoc != null) {
                        // No lookup is needed here because the root itself must be a FrameLayout,
                        // or the cast throws ClassCastException.
                        FrameLayout rootView = (FrameLayout) root;
                        id = R.id.tvDeleteContent;
                        TextView tvDeleteContent = (TextView) ViewBindings.findChildViewById(root, R.id.tvDeleteContent);
                        if (tvDeleteContent != null) {
                            id = R.id.tvInfo;
                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(root, R.id.tvInfo);
                            if (tvInfo != null) {
                                id = R.id.tvName;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
                                if (tvName != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        return new DeleteDialogBinding((FrameLayout) root, btnCancel, btnDelete, cslGr, imgDoc, rootView, tvDeleteContent, tvInfo, tvName, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:id/name form, so the message identifies the
        // missing view in the layout XML.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
