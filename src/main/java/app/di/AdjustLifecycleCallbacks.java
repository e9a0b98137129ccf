/*
 * Registered as activity lifecycle callbacks, it forwards every activity resume and pause to the
 * Adjust SDK, so Adjust's session tracking follows the activity in the foreground. The other
 * callbacks only null-check their arguments, and the destroy callback also writes a debug log
 * line.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;

import app.util.CommonUtilsKt;

public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        CommonUtilsKt.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        CommonUtilsKt.checkNotNullParameter(activity, "activity");
        Log.d("MyWorker", "AdjustLifecycleCallbacks_onActivityDestroyed: ");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        CommonUtilsKt.checkNotNullParameter(activity, "activity");
        // Runs for each activity, so when the user switches screens the outgoing activity's pause
        // comes before the incoming one's resume.
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CommonUtilsKt.checkNotNullParameter(activity, "activity");
        Adjust.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        CommonUtilsKt.checkNotNullParameter(activity, "activity");
        CommonUtilsKt.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        CommonUtilsKt.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        CommonUtilsKt.checkNotNullParameter(activity, "activity");
    }
}
