package app.dialog.scan;

import android.content.Intent;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.ResultScanActivity;

import java.io.File;
import java.util.ArrayList;

import androidx.core.os.BundleKt;

import app.launch.DocumentUtils;
import app.ui3.DeleteConfirmDialog;
import app.ui3.QualityBottomDialog;
import gallery.ui.ImageGridAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The scan screen's handlers, chosen by kind: 0 the view model's loading state (when loading ends
 * the pages are shown), 1 add pages (scan more, or pick more images), 2 back, 3 done (the quality sheet),
 * 4 delete the selected pages (after confirming), 5 leave selection mode, 6 the saved PDF (the
 * result screen opens; none means the conversion failed).
 */
public final class ViewFileScanHandler implements Function1 {
    public final ViewFileScanActivity activity;
    public final int kind;

    public ViewFileScanHandler(ViewFileScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewFileScanActivity activity = this.activity;
        ImageGridAdapter adapter = activity.adapter;
        switch (this.kind) {
            case 0:
                if (Boolean.FALSE.equals(obj) && adapter != null) {
                    adapter.images.clear();
                    adapter.images.addAll(activity.getViewModel().images);
                    adapter.notifyDataSetChanged();
                    activity.updateViews();
                }
                break;
            case 1:
                // A scan adds scanned pages, an image set adds picked images.
                new ScanToolbarActionListener(activity, activity.getViewModel().type == 0 ? 1 : 2).invoke();
                break;
            case 2:
                activity.onBackPressed();
                break;
            case 3:
                DocumentUtils.launchInActivityScope(activity, new QualityBottomDialog());
                break;
            case 4: {
                ArrayList selected = adapter == null ? new ArrayList() : adapter.getSelectedImages();
                if (!selected.isEmpty()) {
                    DeleteConfirmDialog dialog = new DeleteConfirmDialog();
                    dialog.setArguments(BundleKt.bundleOf(new Pair("bundle_data", selected)));
                    DocumentUtils.launchInActivityScope(activity, dialog);
                }
                break;
            }
            case 5:
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                    activity.updateViews();
                }
                break;
            default: {
                File pdf = (File) obj;
                activity.getDialogAlertControl().dismissIfShownLongEnough();
                if (pdf == null) {
                    DocumentUtils.showToast(activity, R.string.convert_fail_do);
                    break;
                }
                Intent intent = new Intent(activity, ResultScanActivity.class);
                intent.putExtra("bundle_type", activity.getViewModel().type);
                intent.putExtra("bundle_pdf_scan", pdf.getPath());
                // The pages' folder goes when this screen closes (onDestroy), before the result screen
                // saves them as images: it gets copies, in the PDF's page order.
                File kept = new File(activity.getCacheDir(), "WavezScan/result");
                kotlin.io.FilesKt.deleteRecursively(kept);
                ArrayList<com.zalvifen.fileviewer.reader.data.model.Image> pages = new ArrayList<>();
                for (Object item : adapter.images) {
                    File page = new File(((com.zalvifen.fileviewer.reader.data.model.Image) item).getUrl());
                    if (page.exists()) {
                        File copy = kotlin.io.FilesKt.copyTo(page, new File(kept, pages.size() + "_" + page.getName()), true, 8 * 1024);
                        pages.add(new com.zalvifen.fileviewer.reader.data.model.Image(pages.size(), copy.getPath(), null, false, false, 252));
                    }
                }
                intent.putParcelableArrayListExtra("bundle_image_scan", pages);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
