/*
 * Gives an error dialog's code direct fields for its title, message and OK button, plus the
 * ConstraintLayout that groups them inside an outer FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_dialog_error_search.xml (written by the resources helper). */
public final class FragmentDialogErrorSearchBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnOk;
    public final ConstraintLayout layoutDialog;
    public final TextView tvMessage;
    public final TextView tvTitle;

    public FragmentDialogErrorSearchBinding(FrameLayout rootView, TextView btnOk, ConstraintLayout layoutDialog, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.layoutDialog = layoutDialog;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the outer FrameLayout, not layoutDialog, so whoever shows this binding receives the
     * whole frame with the dialog group inside it.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
