/*
 * Static helpers for runtime permissions: one checks a permission for the current process, the
 * other requests a set from an activity.
 */
package app.compat;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.supportv1.v4.app.FragmentActivity;

public abstract class PermissionCompat {
    public static final Object LOCK = new Object();

    public static int checkPermission(final Context context, final String permission) {
        // Checks against this process's pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(
            Activity activity, String[] permissions, int requestCode) {
        if (activity instanceof SignatureListAdapter) {
            // A code of -1 skips this call.
            if (requestCode != -1) {
                FragmentActivity.d(requestCode);
            }
        }
        activity.requestPermissions(permissions, requestCode);
    }
}
