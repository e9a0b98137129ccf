package app.pdf;

import com.zalvifen.fileviewer.reader.data.model.Image;

import app.lambdas.SuspendBlock;

import app.builders.CoroutineBuilders;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.ItemActionListener;

import app.continuations.TaskContinuation;

import app.coroutines.CoroutineState;

import app.coroutines2.TaskScope;

import app.values.UnitValue;

/**
 * Deletes the given images from disk and drops them from both the known paths and the image list.
 */
public final class DeleteImagesCoroutine extends SuspendBlock implements ItemActionListener {
    public final ArrayList $images;
    public final ImageScanViewModel this$0;

    public DeleteImagesCoroutine(ArrayList images, ImageScanViewModel imageScanViewModel, TaskContinuation continuation) {
        super(2, continuation);
        this.$images = images;
        this.this$0 = imageScanViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteImagesCoroutine) create((TaskScope) scope, (TaskContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        return new DeleteImagesCoroutine(this.$images, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(result);
        Iterator it = this.$images.iterator();
        while (it.hasNext()) {
            Image image = (Image) it.next();
            // The entries are removed from the lists whether or not the file deletion succeeds.
            new File(image.getUrl()).delete();
            this.this$0.scannedPaths.remove(image.getUrl());
        }
        // removeAll matches by equals, so only stored entries equal to the given images are
        // removed.
        this.this$0.images.removeAll(this.$images);
        // This block only hides the loading indicator and never shows it.
        this.this$0.hideLoading();
        return UnitValue.INSTANCE;
    }
}
