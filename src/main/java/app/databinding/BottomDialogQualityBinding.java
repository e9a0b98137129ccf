/*
 * Inflates bottom_dialog_quality and binds its views by id, or wraps views that are already
 * inflated. The one-argument inflate forwards to the three-argument form with no parent; that form
 * inflates detached, adds the root to parent on request, then calls bind. bind looks up thirteen
 * child ids in a fixed order and either builds the binding or throws, naming the first id it did
 * not find. The views are btnCreate plus four sets named High, Medium, Low and Regular, each made
 * of an AppCompatImageView, a RelativeLayout and a TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.documentreader.documentviewer.office.R;

/** View binding for layout/bottom_dialog_quality.xml (written by the resources helper). */
public final class BottomDialogQualityBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCreate;
    public final AppCompatImageView ivHigh;
    public final AppCompatImageView ivLow;
    public final AppCompatImageView ivMedium;
    public final AppCompatImageView ivRegular;
    public final RelativeLayout rlHigh;
    public final RelativeLayout rlLow;
    public final RelativeLayout rlMedium;
    public final RelativeLayout rlRegular;
    public final TextView tvHigh;
    public final TextView tvLow;
    public final TextView tvMedium;
    public final TextView tvRegular;

    public BottomDialogQualityBinding(FrameLayout rootView, TextView btnCreate, AppCompatImageView ivHigh, AppCompatImageView ivLow, AppCompatImageView ivMedium, AppCompatImageView ivRegular, RelativeLayout rlHigh, RelativeLayout rlLow, RelativeLayout rlMedium, RelativeLayout rlRegular, TextView tvHigh, TextView tvLow, TextView tvMedium, TextView tvRegular) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.ivHigh = ivHigh;
        this.ivLow = ivLow;
        this.ivMedium = ivMedium;
        this.ivRegular = ivRegular;
        this.rlHigh = rlHigh;
        this.rlLow = rlLow;
        this.rlMedium = rlMedium;
        this.rlRegular = rlRegular;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvMedium = tvMedium;
        this.tvRegular = tvRegular;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the XML root are not resolved against a container,
     * and the result is detached.
     */
    public static BottomDialogQualityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomDialogQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so the returned view
        // is the inflated root itself rather than parent, which is what bind and its FrameLayout
        // cast expect.
        View root = inflater.inflate(R.layout.bottom_dialog_quality, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's top-level view and a FrameLayout; otherwise the cast at
     * construction throws ClassCastException.
     */
    public static BottomDialogQualityBinding bind(View rootView) {
        // id is written before each lookup, so after a break it holds the id that failed; e.g. if
        // btnCreate and ivHigh are found but ivLow is not, id equals R.id.ivLow when control
        // leaves the block.
        int id;
        // Any break jumps straight to the error path after this labeled block; only a full run
        // reaches the return inside it.
        missingId: {
            id = R.id.btnCreate;
            // The lookup is generic and its result is cast at this assignment, so a view of
            // another class under this id fails with ClassCastException here instead of returning
            // null.
            TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }
            id = R.id.ivHigh;
            AppCompatImageView ivHigh = ViewBindings.findChildViewById(rootView, id);
            if (ivHigh == null) {
                break missingId;
            }
            id = R.id.ivLow;
            AppCompatImageView ivLow = ViewBindings.findChildViewById(rootView, id);
            if (ivLow == null) {
                break missingId;
            }
            id = R.id.ivMedium;
            AppCompatImageView ivMedium = ViewBindings.findChildViewById(rootView, id);
            if (ivMedium == null) {
                break missingId;
            }
            id = R.id.ivRegular;
            AppCompatImageView ivRegular = ViewBindings.findChildViewById(rootView, id);
            if (ivRegular == null) {
                break missingId;
            }
            id = R.id.rlHigh;
            RelativeLayout rlHigh = ViewBindings.findChildViewById(rootView, id);
            if (rlHigh == null) {
                break missingId;
            }
            id = R.id.rlLow;
            RelativeLayout rlLow = ViewBindings.findChildViewById(rootView, id);
            if (rlLow == null) {
                break missingId;
            }
            id = R.id.rlMedium;
            RelativeLayout rlMedium = ViewBindings.findChildViewById(rootView, id);
            if (rlMedium == null) {
                break missingId;
            }
            id = R.id.rlRegular;
            RelativeLayout rlRegular = ViewBindings.findChildViewById(rootView, id);
            if (rlRegular == null) {
                break missingId;
            }
            id = R.id.tvHigh;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }
            id = R.id.tvLow;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }
            id = R.id.tvMedium;
            TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
            if (tvMedium == null) {
                break missingId;
            }
            id = R.id.tvRegular;
            TextView tvRegular = ViewBindings.findChildViewById(rootView, id);
            if (tvRegular == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeeded, so every field of the new binding
            // is non-null.
            return new BottomDialogQualityBinding((FrameLayout) rootView, btnCreate, ivHigh, ivLow, ivMedium, ivRegular, rlHigh, rlLow, rlMedium, rlRegular, tvHigh, tvLow, tvMedium, tvRegular);
        }
        // Turns the failing numeric id into its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is thrown as a NullPointerException rather than returned as null, so callers
        // never get a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
