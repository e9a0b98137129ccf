/*
 * Holds the views of a save dialog: an editable name field, a path text, an error text, and save
 * and cancel buttons, under a FrameLayout root returned by getRoot. Only the name field is an
 * EditText; the path is shown in a plain TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/fragment_dialog_save_snap.xml (written by the resources helper). */
public final class SaveSnapBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView errorText;
    public final TextView cancelButton;
    public final EditText nameField;
    public final TextView pathField;
    public final TextView saveButton;

    /**
     * Four arguments are TextViews (errorText, cancelButton, pathField, saveButton), so their
     * order is the only thing matching each view to its field.
     */
    public SaveSnapBinding(FrameLayout rootView, TextView errorText, TextView cancelButton, EditText nameField, TextView pathField, TextView saveButton) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.cancelButton = cancelButton;
        this.nameField = nameField;
        this.pathField = pathField;
        this.saveButton = saveButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
