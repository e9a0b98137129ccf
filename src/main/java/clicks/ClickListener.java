/*
 * Runs the scan result screen's button actions, chosen by the kind fixed at construction. Every
 * action works on the activity's scanned PDF, its image list, or a DocFile built lazily from that
 * PDF and cached on the activity. Each action returns Unit and does nothing when the data it needs
 * is missing.
 */
package clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.ResultScanActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;

import app.dialogs.FileRenameDialog;
import app.documents.DocScanner;
import app.launch.DocumentUtils;
import app.ui.adapters.IntentFactory;
import storage.StorageDirs;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.io.FilesKt;

/**
 * The scan result screen's buttons, chosen by kind: 0 share the PDF, 1 open it, 2 save the scanned
 * pages as images (DataConverted/ScanImage/name, the folder that the scanned images store reads), 3 and 4 rename it, 5 go to the home screen.
 */
public final class ClickListener implements Function1<Object, Object> {
    /**
     * The screen whose scannedFile, imageList and selectedDocFile every action reads; docFile()
     * also writes the cached DocFile back onto it.
     */
    public final ResultScanActivity activity;
    public final int kind;

    public ClickListener(ResultScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Converts scannedFile only while no DocFile is cached, so repeated calls reuse one object; it
     * returns null when neither exists.
     */
    private DocFile docFile() {
        if (activity.selectedDocFile == null && activity.scannedFile != null) {
            activity.selectedDocFile = DocScanner.toDocFile(activity.scannedFile);
        }
        return activity.selectedDocFile;
    }

    @Override
    public final Object invoke(Object view) {
        ResultScanActivity activity = this.activity;
        File pdf = activity.scannedFile;
        // Kinds 3 and 4 share one action, and any kind from 5 upwards falls to the home action.
        switch (this.kind) {
            case 0: {
                if (pdf == null) {
                    return Unit.INSTANCE;
                }
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(activity, "com.documentreader.documentviewer.office.provider", pdf);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this flag the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                return Unit.INSTANCE;
            }
            case 1:
                // The second docFile() call reuses the DocFile cached by the first.
                if (docFile() != null) {
                    DocumentUtils.openDocFile(activity, docFile(), R.color.primary1, false);
                }
                return Unit.INSTANCE;
            case 2: {
                // Nothing is saved when there is no PDF to name the folder or no image to copy.
                if (pdf == null || activity.imageList.isEmpty()) {
                    return Unit.INSTANCE;
                }
                // The folder is named after the PDF without its extension: for Scan_1.pdf the
                // images go to DataConverted/ScanImage/Scan_1 on external storage.
                File dir = new File(Environment.getExternalStorageDirectory(), "DataConverted/ScanImage/" + FilesKt.getNameWithoutExtension(pdf));
                StorageDirs.prepareDir(dir);
                int n = 0;
                for (Image image : activity.imageList) {
                    File source = new File(image.getUrl());
                    if (source.exists()) {
                        // The counter grows only for images that exist, so names have no gaps: if
                        // a.jpg is missing and b.png exists, b.png becomes 1.png. Existing files
                        // are overwritten, copying 8 KiB at a time.
                        FilesKt.copyTo(source, new File(dir, (++n) + "." + FilesKt.getExtension(source)), true, 8 * 1024);
                    }
                }
                // Shown even if no source image existed and nothing was copied.
                DocumentUtils.showToast(activity, R.string.save_successfully);
                return Unit.INSTANCE;
            }
            case 3:
            case 4: {
                if (docFile() == null) {
                    return Unit.INSTANCE;
                }
                FileRenameDialog dialog = new FileRenameDialog();
                // The dialog receives the DocFile under the key arg_doc_file.
                Bundle arguments = BundleKt.bundleOf(new Pair("arg_doc_file", docFile()));
                dialog.setArguments(arguments);
                dialog.show(activity.getSupportFragmentManager(), null);
                return Unit.INSTANCE;
            }
            default:
                activity.startActivity(IntentFactory.createUriIntent(activity, null, -1));
                // The result screen is closed so that Back does not return to it.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
