/*
 * Declares a single no-argument callback, onAction, for an implementer to run.
 */
package app.dialogs;

public interface ConvertFailListener {
    void onAction();
}
