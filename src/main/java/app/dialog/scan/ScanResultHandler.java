package app.dialog.scan;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.pdf.DirectoryScanCoroutine;

import androidx.lifecycle.ViewModelKt;

import kotlin.io.FilesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The scan screen's results, chosen by kind: 0 a document scan (its pages are copied into the
 * screen's image folder), 1 the image picker in add-more mode (the images it imported are
 * copied into that folder). Either way the folder is read again, keeping the pages already known.
 */
public final class ScanResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ViewFileScanActivity activity;
    public final int kind;

    public ScanResultHandler(ViewFileScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() != -1) {
            return;
        }
        File folder = activity.getViewModel().cacheDir;
        if (this.kind == 0) {
            GmsDocumentScanningResult scan = GmsDocumentScanningResult.fromActivityResultIntent(result.getData());
            if (scan == null || scan.getPages() == null) {
                return;
            }
            folder.mkdirs();
            List<GmsDocumentScanningResult.Page> pages = scan.getPages();
            long time = System.currentTimeMillis();
            for (int i = 0; i < pages.size(); i++) {
                String path = pages.get(i).getImageUri().getPath();
                if (path != null) {
                    File page = new File(path);
                    FilesKt.copyTo(page, new File(folder, String.format(Locale.ROOT, "%d_%03d_%s", time, i, page.getName())), true, 8 * 1024);
                }
            }
        } else {
            // The picker put the images into its own import folder; they join this screen's
            // folder when that is another one.
            File picked = new File(activity.getCacheDir(), "WavezScan/data/ImageToPdf");
            File[] files = picked.listFiles();
            if (!picked.getAbsolutePath().equals(folder.getAbsolutePath()) && files != null) {
                folder.mkdirs();
                long time = System.currentTimeMillis();
                for (File file : files) {
                    FilesKt.copyTo(file, new File(folder, time + "_" + file.getName()), true, 8 * 1024);
                }
            }
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(activity.getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DirectoryScanCoroutine(activity.getViewModel(), true, null));
    }
}
