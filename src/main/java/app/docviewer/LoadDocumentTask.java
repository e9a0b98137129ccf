/*
 * Coroutine body, launched by DocumentViewModel.loadFileInfo on the IO dispatcher, that makes one
 * file the current document. It marks that file selected and clears the selected flag on every
 * other entry in DocScanner.recentMatched and DocScanner.files. It then stores the file and its
 * size in the view model and publishes the change. LiveData is updated with postValue because this
 * code runs off the main thread.
 */
package app.docviewer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.documents.DocScanner;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CommonUtilsKt;
import views.ViewUtils;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class LoadDocumentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile file;

    public final DocumentViewModel viewModel;

    public LoadDocumentTask(DocFile file, DocumentViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadDocumentTask task = (LoadDocumentTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and Unit is returned in its place.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDocumentTask(this.file, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // loadFileInfo rejects a null file before launching, so setIsSelected below has a file to
        // act on.
        DocFile docFile = this.file;
        docFile.setIsSelected(true);
        DocScanner scanner = DocScanner.INSTANCE;
        // Deselect every other recent file.
        ArrayList<DocFile> otherRecent = new ArrayList<>();
        for (Object item : DocScanner.recentMatched) {
            if (!CommonUtilsKt.areEqual((DocFile) item, docFile)) {
                otherRecent.add((DocFile) item);
            }
        }
        Iterator it = otherRecent.iterator();
        while (it.hasNext()) {
            ((DocFile) it.next()).setIsSelected(false);
        }
        scanner = DocScanner.INSTANCE;
        // Deselect every other file.
        ArrayList<DocFile> otherFiles = new ArrayList<>();
        for (Object item : DocScanner.files) {
            if (!CommonUtilsKt.areEqual((DocFile) item, docFile)) {
                otherFiles.add((DocFile) item);
            }
        }
        Iterator it2 = otherFiles.iterator();
        while (it2.hasNext()) {
            ((DocFile) it2.next()).setIsSelected(false);
        }
        File file = new File(docFile.getFile());
        float size = ViewUtils.getFileSize(file);
        DocumentViewModel viewModel = this.viewModel;
        // progress receives whatever ViewUtils.getFileSize returns for the file at getFile()'s
        // path.
        viewModel.progress = size;
        viewModel.docFile = docFile;
        viewModel.fileLiveData.postValue(file);
        // docFile was set just above from a file already used, so this posts true whenever the
        // task gets this far.
        viewModel.mergeEnabled.postValue(viewModel.docFile != null);
        return Unit.INSTANCE;
    }
}
