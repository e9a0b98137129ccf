package app.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import permission.StoragePermissions;

/**
 * Asks for storage access: below Android 11 the runtime permissions (request code 100, which the
 * home screen's onRequestPermissionsResult handles), from Android 11 on the system's all-files
 * access page for this app.
 */
public final class PermissionHelper {
    public static final String[] storagePermissions = StoragePermissions.PERMISSIONS;

    private PermissionHelper() {
    }

    /** fromUser: the request comes from a tap (the permission panel, the home's button). */
    public static void requestPermission(Activity activity, boolean fromUser) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(activity, storagePermissions, 100);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
        }
    }
}
