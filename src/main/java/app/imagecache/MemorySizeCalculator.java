/*
 * Gathers the activity manager, a display-metrics wrapper and a memory multiplier for the running
 * device.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.core.WrappedTarget;

public final class MemorySizeCalculator {
    public final ActivityManager activityManager;
    public final Context context;
    public final WrappedTarget screenDimensions;
    public float memoryMultiplier = sdkPoolFactor;
    /**
     * 4 below API 26, and 1 from API 26 on.
     */
    public static final int sdkPoolFactor = Build.VERSION.SDK_INT < 26 ? 4 : 1;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.screenDimensions = new WrappedTarget(context.getResources().getDisplayMetrics());
        // Low-RAM devices on API 26 and above get a multiplier of 0 instead.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.memoryMultiplier = 0.0f;
        }
    }
}
