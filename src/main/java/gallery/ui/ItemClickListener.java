/*
 * One click handler class shared by three lists, chosen by mode. Mode 0 reports a tapped image and
 * its position to ImageGridAdapter's clickListener. Mode 1 passes a file to SignatureItemBinder's
 * deleteAction. Any other mode toggles a SplitPdfFile's selection and refreshes that row in
 * PreviewItemAdapter. Owner and data are cast on every click according to mode, so they must be
 * built with the matching types.
 */
package gallery.ui;

import android.view.View;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureItemBinder;

import java.io.File;

import app.filetools.SplitPdfFile;
import app.files.adapter.PreviewItemAdapter;
import app.util.CommonUtilsKt;

public final class ItemClickListener implements View.OnClickListener {
    // mode 0: image grid item, 1: signature item, otherwise: preview item toggle
    public final int mode;
    /**
     * The adapter or binder for modes 0 and 1; for the default mode it holds the SplitPdfFile
     * instead.
     */
    public final Object owner;
    /**
     * The clicked item for modes 0 and 1; for the default mode it holds the PreviewItemAdapter
     * instead.
     */
    public final Object data;
    /**
     * Fixed at construction; it is passed to the callback or used for the row refresh.
     */
    public final int position;

    public ItemClickListener(Object owner, Object data, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ImageGridAdapter this$0;
                Image data;
                this$0 = (ImageGridAdapter) this.owner;
                data = (Image) this.data;
                CommonUtilsKt.checkNotNullParameter(this$0, "this$0");
                CommonUtilsKt.checkNotNullParameter(data, "$data");
                this$0.clickListener.invoke(data, this.position);
                return;
            }
            case 1: {
                SignatureItemBinder signatureItemBinder;
                File file;
                signatureItemBinder = (SignatureItemBinder) this.owner;
                file = (File) this.data;
                CommonUtilsKt.checkNotNullParameter(signatureItemBinder, "this$0");
                CommonUtilsKt.checkNotNullParameter(file, "$data");
                signatureItemBinder.deleteAction.invoke(file, this.position);
                return;
            }
            default: {
                SplitPdfFile splitPdfFile;
                PreviewItemAdapter previewItemAdapter;
                splitPdfFile = (SplitPdfFile) this.owner;
                previewItemAdapter = (PreviewItemAdapter) this.data;
                CommonUtilsKt.checkNotNullParameter(splitPdfFile, "$data");
                CommonUtilsKt.checkNotNullParameter(previewItemAdapter, "this$0");
                // XOR with true flips the flag, so repeated taps alternate between selected and
                // unselected, and only this row is rebound.
                splitPdfFile.isSelected ^= true;
                previewItemAdapter.notifyItemChanged(this.position);
                return;
            }
        }
    }
}
