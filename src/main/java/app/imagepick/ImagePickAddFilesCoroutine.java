/*
 * Coroutine body that takes the pages returned by the document scanner and adds each page's image
 * file both to the shared image list and to the current selection. It reads the list held by
 * DocScanner.readyLiveData and edits it in place. It then renumbers the selection and signals
 * selectionChanged. The body never suspends, and create builds a fresh instance with the same
 * pages and activity for each run.
 */
package app.imagepick;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.documents.DocScanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

// Adds the scanned pages to the image list and marks them as selected.
public final class ImagePickAddFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List pathList;
    public final ImagePickActivity activity;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImagePickAddFilesCoroutine(pathList, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImagePickAddFilesCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // When the live data holds no list yet, nothing is added and no signal is sent.
        ArrayList imageCollection = (ArrayList) DocScanner.readyLiveData.getValue();
        if (imageCollection != null) {
            for (Object page : pathList) {
                // Pages whose image URI has no path are skipped.
                String path = ((GmsDocumentScanningResult.Page) page).getImageUri().getPath();
                if (path != null) {
                    Image image = new Image(0, path, null, true, true, 213);
                    // Inserting at index 0 each time places the pages at the top in reverse order.
                    // Pages p1, p2 give [p2, p1, ...], while listSelected receives p1 then p2 at
                    // its end.
                    imageCollection.add(0, image);
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    this.activity.getViewModel().listSelected.add(image);
                }
            }
            int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
            // Order numbers run from 1 to n over the whole selection, so scanned pages are
            // numbered after any images already chosen.
            int index = 0;
            for (Object selected : this.activity.getViewModel().listSelected) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ((Image) selected).setOrderNumber(index + 1);
                index = nextIndex;
            }
            this.activity.getViewModel().selectionChanged.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public ImagePickAddFilesCoroutine(List list, ImagePickActivity imagePickActivity, Continuation continuation) {
        super(2, continuation);
        this.pathList = list;
        this.activity = imagePickActivity;
    }
}
