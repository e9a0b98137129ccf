package app.viewer.actions;

import android.util.Log;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;

import app.documents.DocTypes;

import java.util.ArrayList;

import builders.CoroutineBuilders;
import callbacks.ItemActionListener;
import continuations.TaskContinuation;
import app.coroutines.CoroutineState;
import coroutines2.TaskScope;
import results.UnitResult;
import tasks.SuspendTask;

/**
 * Resolves the document's type color, then initializes the viewer UI. When docFile is null,
 * nothing is initialized.
 */
public final class DocTypeLoadCoroutine extends SuspendTask implements ItemActionListener {
    public final ViewDocumentActivity activity;

    public DocTypeLoadCoroutine(ViewDocumentActivity activity, TaskContinuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocTypeLoadCoroutine coroutine = (DocTypeLoadCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new DocTypeLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(obj);
        ViewDocumentActivity activity = this.activity;
        Log.d("kkkkkkkkkkkkkkkkkkk", "onCreate: " + activity.docFile);
        DocFile docFile = activity.docFile;
        if (docFile != null) {
            Log.d("kkkkkkkkkkkkkkkkkkk", "onCreate: " + docFile.getFile());
            DocType defaultType = DocTypes.defaultType;
            // Picks the background color of the document's type
            for (DocType docType : (ArrayList<DocType>) DocTypes.allTypes) {
                if (docType.getId() == docFile.getIdType()) {
                    activity.colorId = docType.getColorBackgroundId();
                }
            }
            // colorId and the type are set before bindViews and the setup calls run, which keeps
            // this order of steps.
            activity.setTypeDoc(docFile.getIdType());
            activity.bindViews();
            activity.setupThemeAndBanner();
            activity.setupViewer();
            activity.setupClickListeners();
        }
        return UnitResult.INSTANCE;
    }
}
