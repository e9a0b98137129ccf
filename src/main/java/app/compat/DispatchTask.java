package app.compat;

import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity;

/**
 * The splash's launch task, posted by onStart: it hands the incoming intent on to the next
 * screen, once.
 */
public final class DispatchTask implements Runnable {
    public final SplashMainActivity activity;
    public final int kind;

    public DispatchTask(SplashMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!activity.intentHandled) {
            activity.handleIntent();
        }
    }
}
