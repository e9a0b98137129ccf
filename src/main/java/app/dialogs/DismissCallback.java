/*
 * Single hook that DismissClickListener's first case runs before closing a DeleteFileDialog.
 */
package app.dialogs;

public interface DismissCallback {
    void onDismiss();
}
