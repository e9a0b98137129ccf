/*
 * Runnable that asks the held activity to update its window insets, with kind choosing the flag
 * that is passed.
 */
package app.ui2;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import app.util.CommonUtilsKt;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final AppActivity activity;

    public ActivityRunnable(AppActivity appActivity, int kind) {
        this.kind = kind;
        this.activity = appActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        final AppActivity appActivity = this.activity;
        // Kind 0 passes false, and every other value passes true. For example, kinds 1 and 7
        // behave the same.
        switch (kind) {
            case 0:
                int i = AppActivity.DEFAULT_VALUE;
                // A null activity fails here when the runnable runs, not when it is built or
                // posted.
                CommonUtilsKt.checkNotNullParameter(appActivity, "this$0");
                appActivity.updateWindowInsets(false);
                return;
            default:
                int i2 = AppActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(appActivity, "this$0");
                appActivity.updateWindowInsets(true);
                return;
        }
    }
}
