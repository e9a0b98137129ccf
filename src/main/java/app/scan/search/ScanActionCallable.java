/*
 * A Function0 that runs one of several screen actions chosen by kind, casting receiver and payload
 * to the types that kind expects. Kinds 0, 2 and 3 start an intent. Kind 1 finishes saving a
 * snapped document, records the new file in DocScanner and opens the result screen. Every other
 * kind opens the detail screen for a DocType. invoke always returns Unit.
 */
package app.scan.search;

import android.content.Intent;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;
import com.zalvifen.fileviewer.reader.feature.snap.SnapResultActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;

import app.documents.DocScanner;
import app.documents.DocTypes;

import app.filemodel.FileItem;

import app.launch.DocumentUtils;

import app.pickfile.ToolListFragment;

import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

public final class ScanActionCallable implements Function0 {

    /**
     * kind fixes how receiver and payload are cast, so a mismatched pair throws ClassCastException
     * when invoke runs.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public ScanActionCallable(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            // Kind 0: receiver is a SearchScannedImageActivity, and payload is the FileItem passed
            // as bundle_scanned_image to ImageDetailActivity.
            case 0 -> {
                SearchScannedImageActivity activity = (SearchScannedImageActivity) receiver;
                FileItem fileItem = (FileItem) payload;
                int defaultPosition = SearchScannedImageActivity.DEFAULT_POSITION;

                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(fileItem, "$scannedImages");

                int startPosition = ImageDetailActivity.INITIAL_VALUE;
                Intent intent = new Intent(activity, ImageDetailActivity.class);
                intent.putExtra("bundle_scanned_image", fileItem);
                activity.startActivity(intent);
            }

            // Kind 1: receiver is the SnapDocActivity and payload is the saved file's path. The
            // success toast and finish() run first, whatever the existence check below finds.
            case 1 -> {
                SnapDocActivity activity = (SnapDocActivity) receiver;
                String path = (String) payload;

                DocumentUtils.showToast(activity, R.string.save_successfully);
                activity.finish();

                File file = new File(path);
                if (file.exists()) {
                    DocScanner docScanner = DocScanner.INSTANCE;
                    Object creator = DocFile.CREATOR;
                    String filePath = file.getPath();
                    CommonUtilsKt.checkNotNullWithName(filePath, "getPath(...)");
                    String fileName = file.getName();
                    CommonUtilsKt.checkNotNullWithName(fileName, "getName(...)");
                    // java.io.File exposes no creation time, so the last-modified time fills both
                    // date fields.
                    long lastModified = file.lastModified();
                    long createdAt = file.lastModified();
                    DocType docType = DocTypes.ALL;
                    int index = 0;

                    DocFile docFile = new DocFile(
                            filePath, fileName, lastModified, createdAt,
                            null, false, 6, false, 0, 0f, 130416
                    );

                    // The new DocFile goes to the front of each DocScanner type list whose id is 6
                    // or 0. It then goes to index 0 of recentFiles and files, so it heads those
                    // lists before the rescan started by startScan(true).
                    Iterator iterator = ((ArrayList<DocType>) DocScanner.docTypes).iterator();
                    while (iterator.hasNext()) {
                        DocType type = (DocType) iterator.next();
                        int targetId = type.getId();
                        DocType allType = DocTypes.ALL;
                        if (targetId == 6 || type.getId() == 0) {
                            int pos = 0;
                            type.getFiles().add(pos, docFile);
                        }
                    }

                    DocScanner.recentFiles.add(index, docFile);
                    DocScanner.files.add(index, docFile);
                    docScanner.startScan(true);

                    // The result screen is started from the already finishing activity, with its
                    // color id and the same path.
                    activity.startActivity(
                            SnapResultActivity.Companion.newIntent(
                                    activity,
                                    activity.getColorId(),
                                    path
                            )
                    );
                } else {
                    DocumentUtils.showToast(activity, R.string.no_file_founds);
                }
            }

            // Kinds 2 and 3 only start the payload intent, from a ToolListFragment and a
            // MainDocumentActivity respectively.
            case 2 -> {
                ToolListFragment fragment = (ToolListFragment) receiver;
                Intent intent = (Intent) payload;
                int defaultPage = ToolListFragment.defaultCase;

                CommonUtilsKt.checkNotNullParameter(fragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(intent, "$intent");

                fragment.startActivity(intent);
            }

            case 3 -> {
                MainDocumentActivity activity = (MainDocumentActivity) receiver;
                Intent intent = (Intent) payload;
                int defaultState = MainDocumentActivity.defaultState;

                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(intent, "$intent");

                activity.startActivity(intent);
            }

            // Any other kind, e.g. 4 or -1, treats payload as a DocType and opens DetailActivity
            // with its id under bundle_id_screen.
            default -> {
                MainDocumentActivity activity = (MainDocumentActivity) receiver;
                DocType docType = (DocType) payload;
                int defaultState = MainDocumentActivity.defaultState;

                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(docType, "$it");

                int typeId = docType.getId();
                Intent detailIntent = new Intent(activity, DetailActivity.class);
                detailIntent.putExtra("bundle_id_screen", typeId);
                activity.startActivity(detailIntent);
            }
        }

        return unit;
    }
}
