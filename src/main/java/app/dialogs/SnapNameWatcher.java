package app.dialogs;

import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;

import java.io.File;

/**
 * The snapshot name field of SaveSnapDialog: the save button is on only for a name that is not
 * blank and has none of < > ? / " : | *, and the path shown follows the name.
 */
public final class SnapNameWatcher implements TextWatcher {
    public final SaveSnapDialog dialog;
    public final int kind;

    public SnapNameWatcher(SaveSnapDialog dialog, int kind) {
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
        String name = s.toString();
        boolean valid = !name.trim().isEmpty() && !this.dialog.invalidCharFilter.containsMatchIn(name);
        SaveSnapDialog.updateSaveButton(this.dialog, valid);
        this.dialog.getBinding().pathField.setText(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Sc_" + name);
    }
}
