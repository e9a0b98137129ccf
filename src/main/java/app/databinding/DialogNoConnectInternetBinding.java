/*
 * Holds a dialog's FrameLayout root and a single TextView named btnOk, both stored by the
 * constructor as given. getRoot returns the root as a FrameLayout, so callers need no cast.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_no_connect_internet.xml (written by the resources helper). */
public final class DialogNoConnectInternetBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnOk;

    public DialogNoConnectInternetBinding(FrameLayout rootView, TextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
