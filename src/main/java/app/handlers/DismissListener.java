package app.handlers;

import android.content.DialogInterface;

import app.callbacks.BackListener;

/**
 * Turns every dialog dismissal into a back action; with no listener, dismissing does nothing
 * extra.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BackListener listener;

    public DismissListener(BackListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BackListener backListener = this.listener;
        if (backListener != null) {
            backListener.onBack();
        }
    }
}
