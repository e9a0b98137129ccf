/*
 * Coroutine body that appends the pages of a document-scan result to an ImageScanViewModel. Each
 * page with a file path becomes an Image whose index continues from the current list size, and its
 * path is recorded once in scannedPaths. All new images are added to the list in one addAll, and
 * then loading is hidden.
 */
package app.pdf;

import com.zalvifen.fileviewer.reader.data.model.Image;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;

import kotlin.Unit;
import kotlin.ResultKt;

public final class ImageListAddCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $files;
    public final ImageScanViewModel this$0;

    public ImageListAddCoroutine(ImageScanViewModel imageScanViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageScanViewModel;
        this.$files = list;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageListAddCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageListAddCoroutine(this.this$0, this.$files, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.this$0.showLoading();
        ArrayList added = new ArrayList();
        ArrayList images = this.this$0.images;
        // Indices follow the existing images; for example, with 3 images already present, two
        // usable pages get indices 3 and 4.
        int size = images.size();
        for (GmsDocumentScanningResult.Page media : (List<GmsDocumentScanningResult.Page>) this.$files) {
            String path = media.getImageUri().getPath();
            // A page whose URI has no path is skipped and does not use up an index.
            if (path != null) {
                ArrayList scannedPaths = this.this$0.scannedPaths;
                if (!scannedPaths.contains(path)) {
                    scannedPaths.add(path);
                }
                added.add(new Image(size, path, null, false, false, 252));
                size++;
            }
        }
        // Only scannedPaths is deduplicated, so images gains an entry for every usable page even
        // when its path was already listed.
        images.addAll(added);
        this.this$0.hideLoading();
        return Unit.INSTANCE;
    }
}
