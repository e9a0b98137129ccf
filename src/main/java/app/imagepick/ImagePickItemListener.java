package app.imagepick;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import app.coroutines2.ViewFinder;
import app.dialogs.DialogLauncher;
import app.lang.UnitValue;
import app.lang.ValuePair;
import app.listeners.ItemActionListener;
import app.util.CommonUtilsKt;

/**
 * Row callback. Type 0 toggles the tapped image's selection, and any other type opens the zoom
 * dialog for it.
 */
public final class ImagePickItemListener implements ItemActionListener {
    public final int actionType;
    public final ImagePickActivity activity;

    public ImagePickItemListener(ImagePickActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object item, Object itemPosition) {
        Image image = (Image) item;
        // The position is unboxed here, so a null position throws NullPointerException.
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
                // The zoom fragment gets the image and its adapter position as arguments under
                // these keys.
                imageZoomFragment.setArguments(ViewFinder.bundleOf(new ValuePair("bundle_data", image), new ValuePair("bundle_pos", Integer.valueOf(intValue))));
                DialogLauncher.show(this.activity, imageZoomFragment);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
