/*
 * Declares one no-argument callback that ErrorDialogFragment2 invokes after it is dismissed.
 */
package app.dialogs;

public interface DismissListener {
    void onDismissed();
}
