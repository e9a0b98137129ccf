package app.imagepick;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;

import app.builders.CoroutineBuilders;
import app.continuation.TaskContinuation;
import app.coroutines.CoroutineState;
import app.coroutines2.Scope;
import app.documents.DocScanner;
import app.lang.UnitValue;
import app.listeners.ItemActionListener;
import app.scan.ScannedPage;
import app.suspend.CoroutineBlock;

import com.facebook.internal.o0_2;

import java.util.ArrayList;
import java.util.List;

// Adds the scanned pages to the image list and marks them as selected.
public final class ImagePickAddFilesCoroutine extends CoroutineBlock implements ItemActionListener {
    /**
     * Holds ScannedPage objects. Each page's source path becomes a new Image.
     */
    public final List pathList;
    public final ImagePickActivity activity;

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        // Each run gets a fresh instance built from the same pages and activity.
        return new ImagePickAddFilesCoroutine(pathList, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImagePickAddFilesCoroutine) create((Scope) scope, (TaskContinuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(result);
        // If the ready list has no value yet, nothing is added and no selection change is
        // signalled.
        ArrayList imageCollection = (ArrayList) DocScanner.readyLiveData.getValue();
        if (imageCollection != null) {
            for (Object page : pathList) {
                String path = ((ScannedPage) page).source.getPath();
                // Pages whose source has no path are skipped.
                if (path != null) {
                    Image image = new Image(0, path, null, true, true, 213);
                    // Each page is inserted at the head, so pages A, B show as B, A, while
                    // listSelected appends them as A, B.
                    imageCollection.add(0, image);
                    int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
                    this.activity.getViewModel().listSelected.add(image);
                }
            }
            int defaultValue = ImagePickActivity.DEFAULT_VALUE2;
            int index = 0;
            // Renumbers the whole selection from 1, so earlier picks keep lower numbers than the
            // new pages.
            for (Object selected : this.activity.getViewModel().listSelected) {
                int nextIndex = index + 1;
                if (index < 0) {
                    o0_2.m0();
                    throw null;
                }
                ((Image) selected).setOrderNumber(index + 1);
                index = nextIndex;
            }
            this.activity.getViewModel().selectionChanged.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }

    public ImagePickAddFilesCoroutine(List list, ImagePickActivity imagePickActivity, TaskContinuation continuation) {
        super(2, continuation);
        this.pathList = list;
        this.activity = imagePickActivity;
    }
}
