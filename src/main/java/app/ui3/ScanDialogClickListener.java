/*
 * Handles the two buttons of DeleteConfirmDialog. With which 0, the dialog's item list is handed
 * to the scan activity's view model, which deletes the images in a coroutine on the IO dispatcher.
 * Any other which does nothing further. Both paths end by dismissing the dialog.
 */
package app.ui3;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;

import app.pdf.DeleteImagesCoroutine;
import app.pdf.ImageScanViewModel;
import app.util.CommonUtilsKt;

import java.util.ArrayList;

public final class ScanDialogClickListener implements View.OnClickListener {
    public final int which;
    public final DeleteConfirmDialog dialog;

    public ScanDialogClickListener(DeleteConfirmDialog deleteConfirmDialog, int i) {
        this.which = i;
        this.dialog = deleteConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.which;
        DeleteConfirmDialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = DeleteConfirmDialog.NO_REQUEST;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                ScanListener scanListener = dialog.listener;
                // With no listener set, nothing is deleted, though the dialog is still dismissed.
                if (scanListener != null) {
                    ArrayList list = dialog.items;
                    CommonUtilsKt.checkNotNullParameter(list, "list");
                    // The listener must be a ViewFileScanActivity, because the cast is needed to
                    // reach its view model.
                    ViewFileScanActivity viewFileScanActivity = (ViewFileScanActivity) scanListener;
                    ImageScanViewModel viewModel = viewFileScanActivity.getViewModel();
                    // Launched in viewModelScope, so deletion keeps running after the dialog
                    // closes and is cancelled only when the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteImagesCoroutine(list, viewModel, null));
                    break;
                }
                break;
            default:
                int i3 = DeleteConfirmDialog.NO_REQUEST;
                CommonUtilsKt.checkNotNullParameter(dialog, "this$0");
                break;
        }
        // Runs after either branch. Deletion continues asynchronously after this point.
        dialog.dismiss();
    }
}
