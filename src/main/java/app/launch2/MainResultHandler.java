/*
 * Serves as both an activity-result callback and a tab title strategy for the main activity.
 * onConfigureTab labels tab i with the i-th entry of the activity's tabTitles. For results, kind 1
 * handles the ML Kit document scanner output and opens the viewer on the folder holding the
 * scanned images. Every other kind treats the result as a picked document and loads its URI on a
 * background coroutine in the activity's lifecycle scope.
 */
package app.launch2;

import android.content.Intent;
import android.net.Uri;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.documentreader.documentviewer.office.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.launch.DocumentUtils;
import app.loader2.AppUtils;
import app.ui.adapters.IntentFactory;
import app.util.CommonUtilsKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

public final class MainResultHandler implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final MainDocumentActivity activity;

    public MainResultHandler(MainDocumentActivity mainDocumentActivity, int i) {
        this.kind = i;
        this.activity = mainDocumentActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int defaultState = MainDocumentActivity.defaultState;

        MainDocumentActivity activity = this.activity;
        CommonUtilsKt.checkNotNullParameter(activity, "this$0");
        ArrayList arrayList = activity.tabTitles;
        // tabTitles must be set before tabs are configured, and position i must be a valid index
        // into it.
        if (arrayList != null) {
            tab.setText((CharSequence) arrayList.get(i));
        } else {
            CommonUtilsKt.throwUninitializedProperty("nameTabs");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Intent intent = null;
        MainDocumentActivity activity;
        switch (this.kind) {
            case 1:
                ActivityResult result = (ActivityResult) obj;
                int defaultState = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. Any other code, such as a cancel, ends this branch
                // without action.
                if (result.getResultCode() == -1) {
                    Intent resultData = result.getData();
                    GmsDocumentScanningResult c = GmsDocumentScanningResult.fromActivityResultIntent(resultData);
                    if (c != null) {
                        List results = c.getPages();
                        if (results != null) {
                            // A scan that returns zero pages shows the error toast instead of
                            // opening anything.
                            if (results.isEmpty()) {
                                DocumentUtils.showToast(activity, R.string.error_scan_file);
                            } else {
                                // Only the last page is inspected. Its image path's parent
                                // directory is taken as the folder of the whole scan and passed to
                                // the viewer with 0.
                                String path = ((GmsDocumentScanningResult.Page) CollectionsKt.last(results)).getImageUri().getPath();
                                if (path != null) {
                                    File parentFile = new File(path).getParentFile();
                                    if (parentFile != null) {
                                        IntentFactory companion = ViewFileScanActivity.emptyRange;

                                        String file = parentFile.getPath();
                                        CommonUtilsKt.checkNotNullWithName(file, "getPath(...)");
                                        intent = companion.createIntent(activity, 0, file);
                                    }
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                return;

            default:
                ActivityResult result2 = (ActivityResult) obj;
                int defaultState2 = MainDocumentActivity.defaultState;

                activity = this.activity;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                Intent intent2 = result2.getData();
                if (intent2 != null) {
                    Uri uri2 = intent2.getData();
                    if (uri2 != null) {
                        // The loader runs on the IO dispatcher in lifecycleScope, so it is
                        // cancelled if the activity is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> new DocFileLoader(uri2, activity).load(c));
                    }
                }
                // The loading flag is cleared whether or not a URI came back, including when the
                // picker was cancelled.
                AppUtils.isLoading = false;
                return;
        }
    }
}
