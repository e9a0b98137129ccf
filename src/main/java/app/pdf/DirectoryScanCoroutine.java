/*
 * Coroutine body that rebuilds an ImageScanViewModel's image list from the files in its cache
 * directory. It shows loading, empties images, and clears scannedPaths when the flag is false. It
 * then adds one Image per file in sorted name order with a running index, records each path in
 * scannedPaths without duplicates, and hides loading.
 */
package app.pdf;

import app.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.reader.data.model.Image;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

public final class DirectoryScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageScanViewModel this$0;
    public final boolean $clearCache;

    public DirectoryScanCoroutine(ImageScanViewModel imageScanViewModel, boolean clearCache, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageScanViewModel;
        this.$clearCache = clearCache;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DirectoryScanCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DirectoryScanCoroutine(this.this$0, this.$clearCache, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.this$0.showLoading();
        ArrayList images = this.this$0.images;
        images.clear();
        boolean clearCache = this.$clearCache;
        ArrayList scannedPaths = this.this$0.scannedPaths;
        // The index restarts at 0 on every scan because images was just cleared; for example,
        // three files get indices 0, 1 and 2.
        int index = 0;
        // The known paths are only kept when the flag is set.
        if (!clearCache) {
            scannedPaths.clear();
        }
        File[] listFiles = this.this$0.cacheDir.listFiles();
        // listFiles returns null when cacheDir is not a directory or cannot be read; the list then
        // stays empty and loading is still hidden.
        if (listFiles != null) {
            // listFiles has no order: by name, the picked images keep their 001_, 002_ order and
            // scanned pages their time and index.
            java.util.Arrays.sort(listFiles);
            for (File file : listFiles) {
                Object creator = Image.CREATOR;
                String path = file.getPath();
                CommonUtilsKt.checkNotNullExpressionValue(path, "getPath(...)");
                images.add(new Image(index, path, null, false, false, 252));
                index++;
                // The contains check matters when the flag is true and scannedPaths kept earlier
                // entries, so that a re-scan does not add the same path twice.
                if (!scannedPaths.contains(file.getPath())) {
                    scannedPaths.add(file.getPath());
                }
            }
        }
        this.this$0.hideLoading();
        return Unit.INSTANCE;
    }
}
