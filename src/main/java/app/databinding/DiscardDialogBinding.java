/*
 * Holds a dialog's FrameLayout root, two TextView buttons and another FrameLayout field named
 * root, all stored by the constructor as given; getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_discard.xml (written by the resources helper). */
public final class DiscardDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnDiscard;
    public final FrameLayout root;

    /**
     * btnCancel and btnDiscard are both TextView, so only argument order keeps them apart.
     */
    public DiscardDialogBinding(FrameLayout rootView, TextView btnCancel, TextView btnDiscard, FrameLayout root) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDiscard = btnDiscard;
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
