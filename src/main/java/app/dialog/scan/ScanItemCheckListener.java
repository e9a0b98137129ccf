/*
 * Handles taps on scanned images in the scan viewer screen, as a two-argument Kotlin function
 * receiving the image and its adapter position. Kind 0 marks the image as selected, kind 1 asks
 * for confirmation to delete that single image, and any other kind toggles selection only while
 * the grid is in selection mode. Every path that changes selection refreshes that row and then
 * calls updateViews so the rest of the screen follows the new state.
 */
package app.dialog.scan;

import androidx.core.os.BundleKt;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;

import java.util.ArrayList;

import app.ui.adapters.IntentFactory;

import app.ui3.DeleteConfirmDialog;

import app.launch.DocumentUtils;

import gallery.ui.ImageGridAdapter;

import kotlin.jvm.functions.Function2;


import app.util.CommonUtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/**
 * Returns Unit, as the Kotlin function interface expects; the arguments must be an Image and a
 * boxed Integer position or the casts fail.
 */
public final class ScanItemCheckListener implements Function2 {
    public final ViewFileScanActivity activity;
    public final int kind;

    public ScanItemCheckListener(ViewFileScanActivity viewFileScanActivity, int i) {
        this.kind = i;
        this.activity = viewFileScanActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Image image = (Image) obj;
        int intValue = ((Integer) obj2).intValue();
        ViewFileScanActivity viewFileScanActivity = this.activity;
        switch (this.kind) {
            case 0:
                IntentFactory intentFactory = ViewFileScanActivity.emptyRange;
                CommonUtilsKt.checkNotNullParameter(viewFileScanActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(image, "data");
                // Always sets the flag to true rather than toggling, so repeating this action on a
                // selected image leaves it selected.
                image.setSelect(true);
                // Only the changed position is redrawn, not the whole grid.
                RecyclerView.Adapter adapter = viewFileScanActivity.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(intValue);
                    viewFileScanActivity.updateViews();
                    break;
                } else {
                    // Accessing the adapter before it is set is an error; this call throws, so the
                    // following throw null is never reached.
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
            case 1:
                IntentFactory intentFactory2 = ViewFileScanActivity.emptyRange;
                CommonUtilsKt.checkNotNullParameter(viewFileScanActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(image, "data");
                int code = DeleteConfirmDialog.NO_REQUEST;
                // The dialog receives a one-element list under the bundle_data key, so the same
                // dialog can also be used for multi-image deletes.
                ArrayList list = CollectionsKt.arrayListOf(new Image[]{image});
                DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
                deleteConfirmDialog.setArguments(BundleKt.bundleOf(new Pair("bundle_data", list)));
                DocumentUtils.launchInActivityScope(viewFileScanActivity, deleteConfirmDialog);
                break;
            default:
                IntentFactory intentFactory3 = ViewFileScanActivity.emptyRange;
                CommonUtilsKt.checkNotNullParameter(viewFileScanActivity, "this$0");
                CommonUtilsKt.checkNotNullParameter(image, "data");
                ImageGridAdapter adapter2 = viewFileScanActivity.adapter;
                if (adapter2 != null) {
                    // Outside selection mode the tap is ignored here and falls through to the
                    // break, leaving the image unchanged.
                    if (adapter2.selectionMode) {
                        // Toggles, so a selected image becomes unselected and vice versa.
                        image.setSelect(!image.isSelect());
                        RecyclerView.Adapter adapter3 = viewFileScanActivity.adapter;
                        if (adapter3 != null) {
                            adapter3.notifyItemChanged(intValue);
                            viewFileScanActivity.updateViews();
                            break;
                        } else {
                            CommonUtilsKt.throwUninitializedProperty("adapter");
                            throw null;
                        }
                    }
                } else {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                break;
        }
        return unit;
    }
}
