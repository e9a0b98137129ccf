/*
 * Handles the result of the image picker's document scan. Only an OK result with a scan and at
 * least one page goes on: the pages are added in a coroutine tied to the activity's lifecycle. An
 * empty page list shows an error toast, and any other outcome returns quietly.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.documentreader.documentviewer.office.R;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import app.imagepick.ImagePickAddFilesCoroutine;
import app.launch.DocumentUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The image picker's document-scan result (kind 17): the scanned pages join the picker's images,
 * selected (ImagePickAddFilesCoroutine); a scan with no page shows the scan error; a cancelled scan
 * changes nothing.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ImagePickActivity activity;
    public final int kind;

    public ActivityResultHandler(ImagePickActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * A cancelled or failed scan returns here with no message.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() != -1) {
            return;
        }
        // The scanner parses the result intent; if no scan can be read from it, nothing happens.
        GmsDocumentScanningResult scan = GmsDocumentScanningResult.fromActivityResultIntent(result.getData());
        if (scan == null) {
            return;
        }
        List<GmsDocumentScanningResult.Page> pages = scan.getPages();
        // A null list and an empty list are handled alike: the user sees the scan error toast and
        // nothing is added.
        if (pages == null || pages.isEmpty()) {
            DocumentUtils.showToast(activity, R.string.error_scan_file);
            return;
        }
        // The lifecycle scope cancels this work if the activity is destroyed, so no page is added
        // to a finished screen.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImagePickAddFilesCoroutine(pages, activity, null));
    }
}
