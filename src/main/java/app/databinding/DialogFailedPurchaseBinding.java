/*
 * Stores a dialog's FrameLayout root, two TextView buttons and another FrameLayout field named
 * root; nothing is looked up here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_failed_purchase.xml (written by the resources helper). */
public final class DialogFailedPurchaseBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnTry;
    public final FrameLayout root;

    /**
     * btnCancel and btnTry are both TextView, so argument order alone decides which is which.
     */
    public DialogFailedPurchaseBinding(FrameLayout rootView, TextView btnCancel, TextView btnTry, FrameLayout root) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnTry = btnTry;
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
