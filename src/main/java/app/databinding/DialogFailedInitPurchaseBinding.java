/*
 * Pairs a dialog's FrameLayout root with a second FrameLayout field named root and one TextView;
 * the constructor stores all three unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_failed_init_purchase.xml (written by the resources helper). */
public final class DialogFailedInitPurchaseBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * A separate field from rootView; getRoot returns rootView, not this one.
     */
    public final FrameLayout root;
    public final TextView tvOk;

    public DialogFailedInitPurchaseBinding(FrameLayout rootView, FrameLayout root, TextView tvOk) {
        this.rootView = rootView;
        this.root = root;
        this.tvOk = tvOk;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
