/*
 * Gathers the views of a permission prompt behind one object: two text buttons, an image, a plain
 * View, an inner FrameLayout and a description text. The outer FrameLayout is private and returned
 * by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_permission_require.xml (written by the resources helper). */
public final class PermissionRequireBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnClose;
    public final TextView btnOk;
    public final AppCompatImageView ivP;
    public final View line;
    /**
     * A separate field from rootView even though both are FrameLayouts; getRoot returns rootView,
     * which is passed in on its own and need not be this view.
     */
    public final FrameLayout layout;
    public final TextView tevDescription;

    /**
     * Stores each argument as given; btnClose, btnOk and tevDescription are all TextViews, so the
     * compiler cannot catch a swap among them.
     */
    public PermissionRequireBinding(FrameLayout rootView, TextView btnClose, TextView btnOk, AppCompatImageView ivP, View line, FrameLayout layout, TextView tevDescription) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.ivP = ivP;
        this.line = line;
        this.layout = layout;
        this.tevDescription = tevDescription;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
