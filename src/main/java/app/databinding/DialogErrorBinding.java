/*
 * Holds a dialog's FrameLayout root, an inner ConstraintLayout named layoutDialog and two
 * TextViews, all passed to the constructor and stored as is. getRoot returns the outer
 * FrameLayout, not layoutDialog.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_dialog_error.xml (written by the resources helper). */
public final class DialogErrorBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnOk;
    public final ConstraintLayout layoutDialog;
    public final TextView tv1;

    public DialogErrorBinding(FrameLayout rootView, TextView btnOk, ConstraintLayout layoutDialog, TextView tv1) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.layoutDialog = layoutDialog;
        this.tv1 = tv1;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
