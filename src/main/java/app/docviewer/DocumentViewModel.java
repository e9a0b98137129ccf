/*
 * Holds the document screen's state: the current file, the selection, the search filters and the
 * LiveData the screen observes. Loading and file-info reads run as IO-dispatcher coroutines
 * (ConvertFileCoroutine, LoadDocumentTask) that read DocScanner's shared lists and write results
 * back into this model. search and setSelection call setValue, so they must run on the main
 * thread. saveBytes writes raw bytes to outputFile and reports the outcome through a callback.
 */
package app.docviewer;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import app.documents.ConvertFileCoroutine;
import app.documents.DocScanner;
import app.filetools.ToolFile;
import app.filetools.ToolFiles;
import app.filetools.ToolType;
import app.font.ItemComparator;
import kotlin.jvm.functions.Function1;
import prefs.FileNameUtils;
import kotlin.io.CloseableKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import prefs.SharedPrefs;
import kotlin.text.StringsKt;
import app.ui2.LoadingViewModel;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.artifex.solib.k_2;
import com.artifex.sonui.editor.SOFileDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class DocumentViewModel extends LoadingViewModel {

    public k_2 soDocument;
    public SOFileDatabase fileDatabase;
    public DocFile pendingFile;

    public float progress;
    public DocFile docFile;
    /**
     * Id types that search accepts; while this is empty, search matches nothing.
     */
    public final ArrayList<Integer> filterTypes = new ArrayList<>();
    public String searchText = "";
    public final MutableLiveData fileLiveData = new MutableLiveData();
    public final MutableLiveData mergeEnabled = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData filteredFiles = new MutableLiveData(new ArrayList<>());
    public final MutableLiveData matchingFiles = new MutableLiveData(new ArrayList<>());
    public ToolFile toolState;
    public File outputFile;
    public boolean busy;

    public ArrayList<DocFile> selection;

    public DocumentViewModel(SharedPrefs sharedPref) {
        super(null);
        CommonUtilsKt.checkNotNullParameter(sharedPref, "sharedPref");
        new MutableLiveData();
        this.selection = new ArrayList<>();
    }

    /**
     * If DocScanner already reports a load in progress, nothing happens and listener is not used.
     * Otherwise the flag is set before launching, and ConvertFileCoroutine works on the current
     * docFile on the IO dispatcher, passing results to a DocumentFileWriter that wraps this model
     * and listener; the Job is kept in DocScanner.loadJob.
     */
    public static final void launchLoad(DocumentViewModel viewModel, Function1 listener) {
        viewModel.getClass();
        DocScanner scanner = DocScanner.INSTANCE;
        DocFile docFile = viewModel.docFile;
        DocumentFileWriter writer = new DocumentFileWriter(viewModel, listener, 2);
        // Only one load runs at a time.
        if (!DocScanner.isLoading) {
            DocScanner.isLoading = true;
            DocScanner.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertFileCoroutine(docFile, writer, null));
        }
    }

    /**
     * outputFile must be set first. Null bytes report false without opening the file; otherwise
     * the bytes are written and true is reported before the stream is closed. If writing or the
     * callback throws, closeFinally closes the stream and the error is rethrown unchecked through
     * rethrow.
     */
    public final void saveBytes(byte[] bytes, Function1 callback) {
        try {
            if (bytes != null) {
                FileOutputStream fos = new FileOutputStream(this.outputFile);
                try {
                    fos.write(bytes);
                    callback.invoke(Boolean.TRUE);
                    fos.close();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(fos, error);
                    }
                }
                CloseableKt.closeFinally(fos, null);
            } else {
                callback.invoke(Boolean.FALSE);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Without VIP, the result is true only when some tool in ToolFiles.mergeAndSplitTools has the
     * same type as toolState, and an empty list gives false. A null toolState counts as a null
     * type, so it matches only a tool whose type is null.
     */
    public final boolean hasMatchingTool() {
        App app = App.instance;
        // VIP users may use every tool.
        if (FileNameUtils.readBoolean("preference_file_key", 0, "vip", false)) {
            return true;
        }
        ArrayList<ToolFile> mergeSplitTools = ToolFiles.mergeAndSplitTools;
        if ((mergeSplitTools instanceof Collection) && mergeSplitTools.isEmpty()) {
            return false;
        }
        for (ToolFile toolFile : mergeSplitTools) {
            if (toolFile.type == (this.toolState != null ? this.toolState.type : null)) {
                return true;
            }
        }
        return false;
    }

    public final void loadFileInfo(DocFile docFile) {
        CommonUtilsKt.checkNotNullParameter(docFile, "docFile");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDocumentTask(docFile, this, null));
    }

    /**
     * Keeps entries of DocScanner.files and DocScanner.recentMatched whose id type is in
     * filterTypes and whose name contains text, case-sensitively. For example, filterTypes [1]
     * with text "Rep" keeps "Report.pdf" of type 1 but not "report.pdf". A file is added once for
     * each matching filterTypes entry, so a type listed twice adds it twice.
     */
    public final void search(String text) {
        CommonUtilsKt.checkNotNullParameter(text, "text");
        ArrayList<DocFile> recentMatched = DocScanner.recentMatched;
        ArrayList<DocFile> files = DocScanner.files;
        ArrayList<DocFile> matches = new ArrayList<>();
        ArrayList<DocFile> recentMatches = new ArrayList<>();
        for (DocFile file : files) {
            for (Integer type : this.filterTypes) {
                int intValue = type.intValue();
                if (file.getIdType() == intValue && StringsKt.contains(file.getFileName(), text, false)) {
                    matches.add(file);
                }
            }
        }
        for (DocFile file2 : recentMatched) {
            for (Integer type : this.filterTypes) {
                int intValue2 = type.intValue();
                if (file2.getIdType() == intValue2 && StringsKt.contains(file2.getFileName(), text, false)) {
                    recentMatches.add(file2);
                }
            }
        }
        if (matches.size() > 1) {
            CollectionsKt.sortWith(matches, new ItemComparator(16));
        }
        if (recentMatches.size() > 1) {
            CollectionsKt.sortWith(recentMatches, new ItemComparator(17));
        }
        this.searchText = text;
        // Recent matches go to filteredFiles and matches from the full list go to matchingFiles.
        this.filteredFiles.setValue(recentMatches);
        this.matchingFiles.setValue(matches);
    }

    /**
     * Marks each item in list as selected and does not unmark items of the earlier selection. With
     * clearPrevious true, the old list object is emptied before it is replaced, so passing the
     * current selection itself with true leaves the selection empty.
     */
    public final void setSelection(ArrayList<DocFile> list, boolean clearPrevious) {
        CommonUtilsKt.checkNotNullParameter(list, "list");
        if (clearPrevious) {
            this.selection.clear();
        }
        this.selection = list;
        Iterator<DocFile> it = list.iterator();
        while (it.hasNext()) {
            it.next().setIsSelected(true);
        }
        // Merging needs at least two files.
        if ((this.toolState != null ? this.toolState.type : null) == ToolType.MERGE_PDF) {
            this.mergeEnabled.setValue(this.selection.size() > 1);
        } else {
            // For any other tool, or no tool, a single file is enough: one selected file gives
            // false under MERGE_PDF but true here.
            this.mergeEnabled.setValue(this.selection.size() > 0);
        }
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast to T lets a checked exception leave
     * saveBytes without a throws clause, and the return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
