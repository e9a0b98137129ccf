/*
 * Runs one of two activity actions, as a Kotlin Function0 chosen by the which field. For which 0,
 * the document held by the activity's view model is opened if the activity started by viewing a
 * document and a DocFile exists. Otherwise the activity finishes. Any other value shows a message
 * fragment built from the convert-fail string resource. invoke returns Unit in every case.
 */
package app.tool;

import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import kotlin.Unit;
import app.dialogs.ConvertFailDialogFragment;
import kotlin.jvm.functions.Function0;
import app.launch.DocumentUtils;
import app.support.AppCallbacks;
import app.util.CommonUtilsKt;

public final class ToolFileActionListener implements Function0 {
    public final int which;
    public final ToolFileActivity activity;

    public ToolFileActionListener(ToolFileActivity toolFileActivity, int i) {
        this.which = i;
        this.activity = toolFileActivity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        int i = this.which;
        ToolFileActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = ToolFileActivity.initialTab;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // Both conditions must hold. If the activity did not start by viewing a document,
                // or the view model has no file, it finishes instead of opening anything.
                if (activity.viewDocumentStart && activity.getViewModel().docFile != null) {
                    DocFile docFile = activity.getViewModel().docFile;
                    // docFile is read through getViewModel again here, so it is checked for
                    // null once more before use.
                    CommonUtilsKt.checkNotNull(docFile);
                    // Opens the file with the primary1 colour resource and a false flag passed
                    // through to openDocFile.
                    DocumentUtils.openDocFile(activity, docFile, R.color.primary1, false);
                    break;
                } else {
                    activity.finish();
                    break;
                }
            // Every which value other than 0, negatives included, takes this message path.
            default:
                int i3 = ToolFileActivity.initialTab;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                int i4 = ConvertFailDialogFragment.defaultInt;
                String string = activity.getString(R.string.convert_fail_do);
                CommonUtilsKt.checkNotNullWithName(string, "getString(...)");
                // The message fragment is built through AppCallbacks and shown through the
                // activity's scope rather than added directly.
                DocumentUtils.launchInActivityScope(activity, AppCallbacks.Companion.newMessageFragment(string));
                break;
        }
        return result;
    }
}
