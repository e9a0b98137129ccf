/*
 * Binds a dialog for entering a page number: an AppCompatEditText, a description, and OK and
 * cancel buttons inside a LinearLayout, all under a FrameLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_jump_page.xml (written by the resources helper). */
public final class JumpPageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final AppCompatEditText edtPage;
    public final LinearLayout layoutDialog;
    /**
     * A separate constructor argument from rootView. The two hold the same object only if the
     * caller passes the same FrameLayout for both.
     */
    public final FrameLayout root;
    public final TextView tevDescription;

    /**
     * btnCancel, btnOk and tevDescription are all TextViews, so swapping OK and cancel compiles
     * and wires each action to the other button.
     */
    public JumpPageBinding(FrameLayout rootView, TextView btnCancel, TextView btnOk, AppCompatEditText edtPage, LinearLayout layoutDialog, FrameLayout root, TextView tevDescription) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtPage = edtPage;
        this.layoutDialog = layoutDialog;
        this.root = root;
        this.tevDescription = tevDescription;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
