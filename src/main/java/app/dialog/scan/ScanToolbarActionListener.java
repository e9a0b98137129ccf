/*
 * Runs toolbar and menu actions of the scan viewer screen, as a no-argument Kotlin function. Kind
 * 0 copies the URLs of the images currently in the grid into the scan ViewModel, kind 1 starts the
 * document scanner, and any other kind launches an image-picking intent. Each branch needs the
 * activity's state, such as its adapter or launchers, to be set up before it runs.
 */
package app.dialog.scan;

import android.content.Intent;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;
import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

import app.ui.adapters.IntentFactory;

import app.pdf.ImageScanViewModel;

import app.launch.DocumentUtils;

import app.loader2.AppUtils;

import gallery.ui.ImageGridAdapter;

import kotlin.jvm.functions.Function0;

import app.util.CommonUtilsKt;
import kotlin.Unit;

public final class ScanToolbarActionListener implements Function0 {
    public final ViewFileScanActivity activity;
    public final int kind;

    public ScanToolbarActionListener(ViewFileScanActivity viewFileScanActivity, int i) {
        this.kind = i;
        this.activity = viewFileScanActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ViewFileScanActivity viewFileScanActivity = this.activity;
        switch (this.kind) {
            case 0:
                IntentFactory intentFactory = ViewFileScanActivity.emptyRange;
                CommonUtilsKt.checkNotNullParameter(viewFileScanActivity, "this$0");
                ImageScanViewModel viewModel = viewFileScanActivity.getViewModel();
                ImageGridAdapter adapter = viewFileScanActivity.adapter;
                if (adapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                // The list is read from the adapter, so it reflects the grid as currently
                // displayed.
                ArrayList images = adapter.images;
                CommonUtilsKt.checkNotNullParameter(images, "list");
                ArrayList imagePaths = viewModel.scannedPaths;
                // Clearing first makes the ViewModel list an exact copy of the adapter's order,
                // with no leftovers from earlier runs; an empty grid leaves it empty.
                imagePaths.clear();
                for (Image image : (ArrayList<Image>) images) {
                    imagePaths.add(image.getUrl());
                }
                break;
            case 1:
                IntentFactory intentFactory2 = ViewFileScanActivity.emptyRange;
                CommonUtilsKt.checkNotNullParameter(viewFileScanActivity, "this$0");
                try {
                    // The shared isLoading flag is raised before the scanner starts, and it is not
                    // reset in this method even if starting the scanner fails.
                    AppUtils.isLoading = true;
                    DocumentUtils.startDocumentScan(viewFileScanActivity, viewFileScanActivity.pickDocumentLauncher);
                } catch (Exception e) {
                    DocumentUtils.showToast(viewFileScanActivity, R.string.error_scan_file);
                }
                break;
            default:
                IntentFactory intentFactory3 = ViewFileScanActivity.emptyRange;
                CommonUtilsKt.checkNotNullParameter(viewFileScanActivity, "this$0");
                int code = ImagePickActivity.DEFAULT_VALUE2;
                // The intent is sent through requestPermissionLauncher, so the activity's result
                // handling for that launcher processes what comes back.
                Intent intent = IntentFactory.createIntent(viewFileScanActivity, true);
                viewFileScanActivity.requestPermissionLauncher.launch(intent);
                break;
        }
        return unit;
    }
}
