/*
 * Coroutine body that prepares the viewer once the document is known. It logs the file, copies the
 * background color of the matching document type into the activity, and then runs the activity's
 * view and listener setup in a fixed order. invoke() builds a fresh instance through create() and
 * runs invokeSuspend() directly. The body never suspends, so all the work is done before invoke()
 * returns. When the activity has no docFile, only the first log line runs.
 */
package app.viewer.actions;

import android.util.Log;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;

import app.documents.DocTypes;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DocTypeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewDocumentActivity activity;

    public DocTypeLoadCoroutine(ViewDocumentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocTypeLoadCoroutine coroutine = (DocTypeLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocTypeLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, so no setup runs on an
        // error.
        ResultKt.throwOnFailure(obj);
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
            // colorId is assigned before these calls, so any of them that reads it sees the
            // matched color.
            activity.setTypeDoc(docFile.getIdType());
            activity.bindViews();
            activity.setupThemeAndBanner();
            activity.setupEditActions();
            activity.setupClickListeners();
        }
        return Unit.INSTANCE;
    }
}
