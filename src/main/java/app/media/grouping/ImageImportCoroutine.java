/*
 * Copies each picked image into importDir under a name that starts with its one-based place in the
 * selection, then posts onImported to the main looper. create builds a fresh instance with the
 * same view model, callback and folder for each launch, and invoke runs it at once. invokeSuspend
 * never suspends, so it keeps no label state.
 */
package app.media.grouping;

import android.os.Handler;
import android.os.Looper;

import com.zalvifen.fileviewer.reader.data.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the picked images, in picking order, into the import folder (each name starts with its
 * place, so the folder lists them in that order), then runs onImported on the main thread.
 */
public final class ImageImportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLibrary viewModel;
    public final Function0 onImported;
    public final File importDir;

    public ImageImportCoroutine(ImageLibrary viewModel, Function0 onImported, File importDir, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.onImported = onImported;
        this.importDir = importDir;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ImageImportCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        return new ImageImportCoroutine(this.viewModel, this.onImported, this.importDir, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        importDir.mkdirs();
        // The selection is copied first, so a change to listSelected during the copying does not
        // change what gets imported.
        ArrayList<Image> selected = new ArrayList<>(viewModel.listSelected);
        for (int i = 0; i < selected.size(); i++) {
            File source = new File(selected.get(i).getUrl());
            // Locale.ROOT keeps the digits ASCII. For example, the third pick, scan.jpg, becomes
            // 003_scan.jpg. A missing source still uses up its number, so the names can skip one.
            File target = new File(importDir, String.format(Locale.ROOT, "%03d_%s", i + 1, source.getName()));
            if (source.exists()) {
                FilesKt.copyTo(source, target, true, 8 * 1024);
            }
        }
        // The callback runs on the main thread whatever thread did the copying, and it is reached
        // only if no copy threw.
        new Handler(Looper.getMainLooper()).post(() -> onImported.invoke());
        return Unit.INSTANCE;
    }
}
