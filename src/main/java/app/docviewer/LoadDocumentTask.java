package app.docviewer;

import app.continuations.ContinuationRef;
import app.coroutines.CoroutineState;
import app.coroutines2.TaskScope;
import app.documents.DocScanner;
import app.functions.ItemActionListener;
import app.lang.UnitValue;
import app.runtime.CoroutineBuilders;
import app.suspend.SuspendTask;
import app.util.CommonUtilsKt;
import app.views.ViewUtils;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Marks one file as selected, clears the flag on every other entry in both scanner lists, then
 * publishes that file and its size to the view model.
 */
public final class LoadDocumentTask extends SuspendTask implements ItemActionListener {
    public final DocFile file;

    public final DocumentViewModel viewModel;

    public LoadDocumentTask(DocFile file, DocumentViewModel viewModel, ContinuationRef completion) {
        super(2, completion);
        this.file = file;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadDocumentTask task = (LoadDocumentTask) create((TaskScope) scope, (ContinuationRef) completion);
        UnitValue unit = UnitValue.INSTANCE;
        // The body's return value is dropped; callers always get Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef completion) {
        return new LoadDocumentTask(this.file, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(result);
        DocFile docFile = this.file;
        // Entries equal to docFile are skipped in both passes below, so they keep whatever flag
        // they already had.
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
        // getFile() yields a path string, turned into a File for sizing and publishing.
        File file = new File(docFile.getFile());
        float size = ViewUtils.getFileSize(file);
        DocumentViewModel viewModel = this.viewModel;
        viewModel.progress = size;
        viewModel.docFile = docFile;
        viewModel.fileLiveData.h(file);
        // docFile was just assigned a file already dereferenced above, so this always publishes
        // true.
        viewModel.mergeEnabled.h(viewModel.docFile != null);
        return UnitValue.INSTANCE;
    }
}
