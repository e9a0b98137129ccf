/*
 * Coroutine body that removes a batch of images from an ImageScanViewModel. It deletes each
 * image's file and drops its url from scannedPaths, then removes the batch from the images list
 * and hides the loading state. The body has no suspension point, so one invokeSuspend call does
 * all the work.
 */
package app.pdf;

import com.zalvifen.fileviewer.reader.data.model.Image;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

public final class DeleteImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $images;
    public final ImageScanViewModel this$0;

    public DeleteImagesCoroutine(ArrayList images, ImageScanViewModel imageScanViewModel, Continuation continuation) {
        super(2, continuation);
        this.$images = images;
        this.this$0 = imageScanViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteImagesCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteImagesCoroutine(this.$images, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Iterator it = this.$images.iterator();
        while (it.hasNext()) {
            Image image = (Image) it.next();
            // File.delete returns false rather than throwing when the file is absent, so the loop
            // goes on to remove the path either way.
            new File(image.getUrl()).delete();
            this.this$0.scannedPaths.remove(image.getUrl());
        }
        // removeAll matches entries by Image.equals and runs once, after every file has been
        // handled.
        this.this$0.images.removeAll(this.$images);
        this.this$0.hideLoading();
        return Unit.INSTANCE;
    }
}
