/*
 * Queues ViewerRunnable mode 2 on the main looper after a 1500 ms delay, so it runs on the UI
 * thread, and uses the activity's startupScheduled flag to queue it at most once per activity.
 */
package app.viewer.actions;

import android.os.Handler;
import android.os.Looper;

import com.artifex.sonui.editor.StartupScheduler;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

public final class DelayedActionScheduler implements StartupScheduler {
    public final ViewDocumentActivity activity;

    public DelayedActionScheduler(ViewDocumentActivity viewDocumentActivity) {
        this.activity = viewDocumentActivity;
    }

    // Restores the saved page and shows the startup dialogs once, 1.5 s later
    public final void scheduleOnce() {
        ViewDocumentActivity activity = this.activity;
        // The flag is set before posting, so a second call returns without queuing another task,
        // even if the first task has not run yet.
        if (!activity.startupScheduled) {
            activity.startupScheduled = true;
            activity.slideHandler = new Handler(Looper.getMainLooper());
            Handler handler = activity.slideHandler;
            if (handler != null) {
                handler.postDelayed(new ViewerRunnable(activity, 2), 1500L);
            }
        }
    }
}
