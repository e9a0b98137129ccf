package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.JumpPageBinding;
import app.databinding.RenameFileBinding;
import views.ViewUtils;

/**
 * Checks a dialog's text field as it changes. Kind 1 (JumpPageDialog): OK is enabled only for a
 * page number from 1 to the page count. Kind 2 (FileRenameDialog): an empty name or one with a
 * character of < > ? / " : | * disables OK, and the latter shows the error line.
 */
public final class InputTextWatcher implements TextWatcher {
    public final Object dialog;
    public final int kind;

    public InputTextWatcher(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString().trim();
        switch (kind) {
            case 1: {
                JumpPageDialog jumpPageDialog = (JumpPageDialog) dialog;
                int page;
                try {
                    page = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    page = 0;
                }
                jumpPageDialog.updateButtonState(page >= 1 && page <= jumpPageDialog.pageCount);
                return;
            }
            default: {
                FileRenameDialog renameDialog = (FileRenameDialog) dialog;
                boolean invalid = renameDialog.invalidCharPattern.containsMatchIn(text);
                RenameFileBinding binding = (RenameFileBinding) renameDialog.getBinding();
                if (invalid) {
                    ViewUtils.show(binding.tevError);
                } else {
                    ViewUtils.hide(binding.tevError);
                }
                FileRenameDialog.updateSaveEnabled(renameDialog, !invalid && !text.isEmpty());
            }
        }
    }
}
