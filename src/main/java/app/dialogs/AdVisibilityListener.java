package app.dialogs;

/**
 * Marks the host (ToolFileActivity) that FilePasswordDialog reports an unlocked file to.
 */
public interface AdVisibilityListener {
}
