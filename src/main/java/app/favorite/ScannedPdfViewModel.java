/*
 * Base view model that holds scan results as LiveData. Construction launches LoadScannedPdfsJob in
 * viewModelScope, and emitResult publishes a ScanState. replacePdf, removePdf and toggleBookmark
 * edit records matched by path and report each edit to onPdfSync, which does nothing at this
 * level. replacePdf and removePdf act only while the state is PdfSuccess.
 */
package app.favorite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import app.filemodel.FileRecord;
import app.filemodel.PdfSuccess;
import app.filemodel.ScanState;

import app.filescan.PdfScanner;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.CommonUtilsKt;

public abstract class ScannedPdfViewModel extends ViewModel {
    public final PdfScanner repository;

    public final MutableLiveData<ScanState> mutableState = new MutableLiveData<>();
    /**
     * The same object as mutableState, exposed under a second name.
     */
    public final MutableLiveData<ScanState> state = mutableState;

    public ScannedPdfViewModel(final PdfScanner pdfRepository) {
        super();

        CommonUtilsKt.checkNotNullParameter(pdfRepository, "pdfRepository");

        this.repository = pdfRepository;

        // Loading starts at construction and is cancelled with viewModelScope when the view model
        // is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadScannedPdfsJob(this, null));
    }

    public final void replacePdf(final FileRecord oldScannedPdf, final FileRecord newScannedPdf) {
        ScanState response = mutableState.getValue();

        // Without a PdfSuccess there is no list, so the call does nothing.
        if (!(response instanceof PdfSuccess)) {
            return;
        }

        // Only the first record whose path equals the old path changes, in place; the LiveData
        // value is not set again, so observers are not notified and callers refresh the adapter
        // themselves.
        final Iterator<FileRecord> iterator = new ArrayList<>(((PdfSuccess) response).pdfs).iterator();

        FileRecord pdf;
        do {
            if (!iterator.hasNext()) {
                pdf = null;
                break;
            }
            pdf = iterator.next();
        } while (!CommonUtilsKt.areEqual(pdf.path, oldScannedPdf.path));

        final FileRecord foundScannedPdf = pdf;

        if (foundScannedPdf != null) {
            foundScannedPdf.path = newScannedPdf.path;
            foundScannedPdf.size = newScannedPdf.size;
            foundScannedPdf.isDir = newScannedPdf.isDir;
            onPdfSync(new PdfUpdateSync(foundScannedPdf));
        }
    }

    public final void removePdf(final FileRecord scannedPdf) {
        ScanState response = mutableState.getValue();

        if (!(response instanceof PdfSuccess)) {
            return;
        }

        // Unlike replacePdf, removal builds a new list and sets a new PdfSuccess, which does
        // notify observers.
        final ArrayList<FileRecord> pdfs = new ArrayList<>(((PdfSuccess) response).pdfs);

        final Iterator<FileRecord> iterator = pdfs.iterator();

        FileRecord pdf;
        do {
            if (!iterator.hasNext()) {
                pdf = null;
                break;
            }
            pdf = iterator.next();
        } while (!CommonUtilsKt.areEqual(pdf.path, scannedPdf.path));

        final FileRecord foundScannedPdf = pdf;

        // A path that is not in the list changes nothing and reports no sync.
        if (foundScannedPdf != null) {
            pdfs.remove(foundScannedPdf);
            mutableState.setValue(new PdfSuccess(pdfs));
            onPdfSync(new PdfRemoveSync(foundScannedPdf));
        }
    }

    public final void toggleBookmark(final FileRecord scannedPdf) {
        // Flips the flag on the passed instance before the IO job runs; for example, isDir false
        // becomes true and the row then shows ic_mark_activate_2.
        scannedPdf.isDir = !scannedPdf.isDir;

        onPdfSync(new PdfUpdateSync(scannedPdf));

        // The job runs in a new scope on Dispatchers.IO that is not tied to viewModelScope, so
        // clearing the view model does not cancel it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToggleBookmarkJob(this, scannedPdf, null));
    }

    public void emitResult(final ScanState pdfResponse) {
        CommonUtilsKt.checkNotNullParameter(pdfResponse, "pdfResponse");

        // setValue must run on the main thread, as LiveData requires.
        mutableState.setValue(pdfResponse);
    }

    /**
     * Empty here; replacePdf, removePdf and toggleBookmark call it after each edit with a
     * PdfUpdateSync or PdfRemoveSync.
     */
    public void onPdfSync(final PdfSyncOp syncScannedPdf) {
    }
}
