/*
 * Receives true when the permission dialog closed through its confirm button.
 */
package app.permission;

public interface DismissResultCallback {
    void onResult(boolean confirmed);
}
