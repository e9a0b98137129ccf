/*
 * A no-argument callback whose action code picks one operation on the main activity. The
 * operations are: showing the exit dialog, starting the document scanner, building a permission
 * controller, or opening one of four screens (detail, scanned PDFs, create file, tool file). Every
 * branch returns Unit except action 2, which returns the new LayoutRequestPermissionController.
 * MainMenuHandler passes codes 3, 4 and 6 to it through AppActivity.showInterstitialThen, so those
 * screens open only after that call runs the callback.
 */
package app.launch2;

import android.content.Intent;

import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController;
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.create.CreateFileActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;

import app.databinding.EmptyStateBinding;
import databinding.ActivityMainBinding;
import app.ui.adapters.IntentFactory;
import app.dialogs.ExitDialogFragment;
import app.documents.DocTypes;
import app.launch.DocumentUtils;
import app.loader2.AppUtils;
import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MainActionHandler implements Function0 {
    /**
     * Codes 0 to 5 select their own case. Any other value, such as the 6 used by MainMenuHandler,
     * falls to the default branch and opens the tool file screen.
     */
    public final int action;
    public final MainDocumentActivity activity;

    public MainActionHandler(MainDocumentActivity mainDocumentActivity, int i) {
        action = i;
        this.activity = mainDocumentActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainDocumentActivity activity;
        switch (this.action) {
            case 0:
                int defaultState = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                DocumentUtils.launchInActivityScope(activity, new ExitDialogFragment());
                return unit;

            case 1:
                int defaultState2 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                try {
                    // The loading flag is raised before the scanner is launched. Launching goes
                    // through the activity's firstResultLauncher, so the outcome arrives in that
                    // launcher's callback rather than here.
                    AppUtils.isLoading = true;
                    DocumentUtils.startDocumentScan(activity, activity.firstResultLauncher);
                    return unit;
                } catch (Exception unused) {
                    // Any exception while starting the scanner becomes an error toast instead of
                    // propagating to the caller.
                    DocumentUtils.showToast(activity, R.string.error_scan_file);
                    return unit;
                }

            case 2:
                int defaultState3 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // The controller is bound to the all-files permission layout from the activity's
                // view binding. That binding must already exist when this action runs.
                EmptyStateBinding layoutPermissionAllFiles = ((ActivityMainBinding) activity.getBinding()).layoutPermissionAllFiles;
                CommonUtilsKt.checkNotNullWithName(layoutPermissionAllFiles, "layoutPermissionAllFiles");
                return new LayoutRequestPermissionController(activity, layoutPermissionAllFiles);

            case 3:
                int defaultState4 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                DocType allType = DocTypes.ALL;
                Intent intent = new Intent(activity, (Class<?>) DetailActivity.class);
                // The detail screen is told which screen to show through the "bundle_id_screen"
                // extra; the search screen in MainMenuHandler uses the same key with 3.
                intent.putExtra("bundle_id_screen", 6);
                activity.startActivity(intent);
                return unit;

            case 4:
                int defaultState5 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                activity.startActivity(ScannedPdfsActivity.companion.newIntent(activity));
                return unit;

            case 5:
                int defaultState6 = MainDocumentActivity.defaultState;
                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, (Class<?>) CreateFileActivity.class));
                return unit;

            default:
                int defaultState7 = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                int i2 = ToolFileActivity.initialTab;
                activity.startActivity(IntentFactory.toolFileIntent(activity, null, 14));
                return unit;
        }
    }
}
