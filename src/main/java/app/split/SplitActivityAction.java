/*
 * Wraps one of three actions on a SplitActivity as a no-argument callback. The action code given
 * at construction picks what invoke does: close the screen, run the activity's action handler, or
 * open the split output file.
 */
package app.split;

import kotlin.jvm.functions.Function0;
import app.concurrent.ScreenLauncher;
import app.filetools.FolderFileDefaults;
import kotlin.Unit;
import app.ui.adapters.IntentFactory;

import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.split.SplitActivity;

public final class SplitActivityAction implements Function0 {
    public final SplitActivity activity;
    public final int action;

    public SplitActivityAction(SplitActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public Object invoke() {
        Unit result = Unit.INSTANCE;
        SplitActivity activity = this.activity;
        int action = this.action;
        // Code 0 finishes and code 1 runs the handler. Any other value, such as 2 or -1, falls to
        // the default branch and opens the output file.
        switch (action)
        {
            case 0:
                {
                    int requestCode = SplitActivity.REQUEST_CODE;
                    activity.finish();
                    return result;
                }

            case 1: {
                int requestCode = SplitActivity.REQUEST_CODE;
                activity.getActionHandler().run();
                return result;
            }
            default: {
                int requestCode = SplitActivity.REQUEST_CODE;
                // Builds a file entry from the view model's output file, wraps it in an intent and
                // launches a screen for it.
                ScreenLauncher.open(activity, IntentFactory.create(FolderFileDefaults.fromFile(activity.getViewModel().getOutputFile())));
                return result;
            }
        }
    }
}
