/*
 * Moves focus into a dialog's text field and asks the input method to show the keyboard. The
 * dialog, its binding and its field are chosen by kind: 13 is the page-jump dialog, and every
 * other kind is treated as the rename dialog.
 */
package app.dialogs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.databinding.JumpPageBinding;
import app.databinding.RenameFileBinding;

/**
 * Puts the focus in a dialog's text field and opens the keyboard: kind 13 the page field of
 * JumpPageDialog, kind 14 the name field of FileRenameDialog (with the name selected).
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final Object dialog;
    public final int kind;

    public ShowKeyboardRunnable(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EditText field;
        Context context;
        if (kind == 13) {
            JumpPageDialog jumpPageDialog = (JumpPageDialog) dialog;
            // Returns early when the dialog has no context, because the context is needed below
            // for the input method lookup.
            if (jumpPageDialog.getContext() == null) return;
            context = jumpPageDialog.getContext();
            field = ((JumpPageBinding) jumpPageDialog.getBinding()).edtPage;
        } else {
            FileRenameDialog renameDialog = (FileRenameDialog) dialog;
            if (renameDialog.getContext() == null) return;
            context = renameDialog.getContext();
            field = ((RenameFileBinding) renameDialog.getBinding()).edtName;
            // The text is selected before focusing, so typing replaces the whole name.
            field.selectAll();
        }
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the input method may decline; with no manager nothing is
        // shown.
        if (imm != null) imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
