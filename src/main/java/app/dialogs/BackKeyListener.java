/*
 * Consumes the release of one key on a dialog and returns false for every other key event, so
 * those keep the dialog's normal handling.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int defaultPos = TransferDialogFragment.DEFAULT_POS;
        // Swallows the release of the back key
        if (i != 4 || keyEvent.getAction() != 1) {
            // Returning false also covers the key press itself, so only the release is consumed.
            return false;
        }
        return true;
    }
}
