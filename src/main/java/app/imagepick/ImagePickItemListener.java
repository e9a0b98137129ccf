/*
 * Handles taps on an image row of the picking screen, given the row's image and position, where
 * actionType selects the branch. Branch 0 toggles the image's selection in the activity. Any other
 * value opens a zoom fragment for that image over the screen.
 */
package app.imagepick;

import androidx.core.os.BundleKt;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import com.documentreader.documentviewer.office.R;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import app.util.CommonUtilsKt;

public final class ImagePickItemListener implements Function2 {
    public final int actionType;
    public final ImagePickActivity activity;

    public ImagePickItemListener(ImagePickActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item, Object itemPosition) {
        Image image = (Image) item;
        // The position must be a non-null Integer; unboxing throws otherwise.
        int intValue = (Integer) itemPosition;
        switch (this.actionType) {
            case 0: {
                int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                CommonUtilsKt.checkNotNullParameter(this.activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(image, "data");
                this.activity.toggleImageSelection(image, intValue);
                break;
            }
            default: {
                int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                CommonUtilsKt.checkNotNullParameter(this.activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(image, "image");
                ImageZoomFragment imageZoomFragment = new ImageZoomFragment();
                // The image and its position are passed to the fragment as arguments under
                // bundle_data and bundle_pos.
                imageZoomFragment.setArguments(BundleKt.bundleOf(new Pair("bundle_data", image), new Pair("bundle_pos", Integer.valueOf(intValue))));
                // Added into frContainer on top of the list and placed on the back stack, so Back
                // removes the zoom view and returns to the list.
                this.activity.getSupportFragmentManager().beginTransaction().add(R.id.frContainer, imageZoomFragment).addToBackStack(null).commit();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
