package permission;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The runtime permissions that give storage access below Android 11 (from 11 on, all-files
 * access is checked instead).
 */
public final class StoragePermissions {
    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private StoragePermissions() {
    }

    /** Logs whether the storage permission prompt ended granted or denied. */
    public static void trackResult(Context context, boolean granted) {
        FirebaseAnalytics.getInstance(context).logEvent(granted ? "storage_permission_granted" : "storage_permission_denied", null);
    }
}
