package app.pdf;

import com.zalvifen.fileviewer.reader.data.model.Image;

import app.lambdas.SuspendBlock;

import app.builders.CoroutineBuilders;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ItemActionListener;

import app.continuations.TaskContinuation;

import app.coroutines.CoroutineState;

import app.coroutines2.TaskScope;

import app.picker.PickedMedia;

import app.values.UnitValue;

/**
 * Appends picked media to the view model's image list, numbering the new images after the existing
 * ones.
 */
public final class ImageListAddCoroutine extends SuspendBlock implements ItemActionListener {
    public final List $files;
    public final ImageScanViewModel this$0;

    public ImageListAddCoroutine(ImageScanViewModel imageScanViewModel, List list, TaskContinuation continuation) {
        super(2, continuation);
        this.this$0 = imageScanViewModel;
        this.$files = list;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageListAddCoroutine) create((TaskScope) scope, (TaskContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        return new ImageListAddCoroutine(this.this$0, this.$files, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(result);
        this.this$0.showLoading();
        ArrayList added = new ArrayList();
        ArrayList images = this.this$0.images;
        // New ids continue from the current count. With 3 images, two picks get ids 3 and 4.
        int size = images.size();
        for (PickedMedia media : (List<PickedMedia>) this.$files) {
            String path = media.uri.getPath();
            // Media without a file path is skipped and does not use up an id.
            if (path != null) {
                ArrayList scannedPaths = this.this$0.scannedPaths;
                // Paths stay unique in the known list, but a path that is already known still gets
                // a new image entry.
                if (!scannedPaths.contains(path)) {
                    scannedPaths.add(path);
                }
                added.add(new Image(size, path, null, false, false, 252));
                size++;
            }
        }
        // The new entries are added in one call after the loop.
        images.addAll(added);
        this.this$0.hideLoading();
        return UnitValue.INSTANCE;
    }
}
