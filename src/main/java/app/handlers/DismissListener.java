/*
 * Runs an optional callback when a dialog is dismissed; with a null function the dismissal does
 * nothing more.
 */
package app.handlers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0 listener;

    public DismissListener(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 backListener = this.listener;
        if (backListener != null) {
            backListener.invoke();
        }
    }
}
