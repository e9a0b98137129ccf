/*
 * Handles events from the zoomed image view as one function object, where actionType selects the
 * branch. Branch 0, for a click, toggles the shown image's selection in the picking activity at
 * the fragment's position. Every branch then refreshes the fragment's selection count.
 */
package app.imagepick;

import android.view.View;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.util.CommonUtilsKt;

public final class ImagePickDialogHandler implements Function1 {
    public final int actionType;
    public final ImageZoomFragment dialog;

    public ImagePickDialogHandler(ImageZoomFragment dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int type = this.actionType;
        ImageZoomFragment imageZoomFragment = this.dialog;
        switch (type) {
            case 0: {
                int defaultPosition = ImageZoomFragment.DEFAULT_POSITION;
                CommonUtilsKt.checkNotNullParameter(imageZoomFragment, "this$0");
                CommonUtilsKt.checkNotNullParameter((View) obj, "it");
                // The fragment's image must be set before a click. Otherwise this throws the
                // uninitialized-property error naming data.
                ImagePickActivity imagePickActivity = (ImagePickActivity) imageZoomFragment.pickActivity.getValue();
                Image image = imageZoomFragment.image;
                if (image == null) {
                    CommonUtilsKt.throwUninitializedProperty("data");
                    throw null;
                }
                imagePickActivity.toggleImageSelection(image, imageZoomFragment.position);
                imageZoomFragment.updateSelectionCount();
                break;
            }
            // Any other actionType ignores its argument and only refreshes the count.
            default: {
                int defaultPosition = ImageZoomFragment.DEFAULT_POSITION;
                CommonUtilsKt.checkNotNullParameter(imageZoomFragment, "this$0");
                imageZoomFragment.updateSelectionCount();
                break;
            }
        }
        return unit;
    }
}
