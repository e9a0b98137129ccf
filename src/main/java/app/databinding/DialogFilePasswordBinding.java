/*
 * Holds a dialog's FrameLayout root, two TextView buttons, an AppCompatEditText and a FrameLayout
 * named rootLayout, exactly as passed to the constructor. getRoot returns rootView, which is a
 * separate field from rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/dialog_file_password.xml (written by the resources helper). */
public final class DialogFilePasswordBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOk;
    /**
     * The only editable input field in this binding.
     */
    public final AppCompatEditText edtName;
    public final FrameLayout rootLayout;

    public DialogFilePasswordBinding(FrameLayout rootView, TextView btnCancel, TextView btnOk, AppCompatEditText edtName, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtName = edtName;
        this.rootLayout = rootLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
