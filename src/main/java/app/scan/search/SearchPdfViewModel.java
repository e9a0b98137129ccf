/*
 * Search layer over the scanned-PDF list. emitResult caches each successful PDF list, and
 * filterPdfs publishes name matches from that cache. onPdfSync keeps the cache in step with
 * removals and queues every sync operation on the PdfScanner. Filtered results go to mutableState
 * directly, not through emitResult, so filtering never shrinks the cache.
 */
package app.scan.search;

import app.favorite.PdfRemoveSync;
import app.favorite.PdfSyncOp;

import app.favorite.ScannedPdfViewModel;

import kotlin.io.FilesKt;
import kotlin.collections.EmptyList;

import androidx.lifecycle.MutableLiveData;

import app.filemodel.FileRecord;
import app.filemodel.PdfSuccess;
import app.filemodel.ScanState;

import app.filescan.PdfScanner;

import app.util.CommonUtilsKt;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SearchPdfViewModel extends ScannedPdfViewModel {

    /**
     * The same PdfScanner passed to the superclass; onPdfSync appends to its pendingFiles.
     */
    public final PdfScanner repository3;
    public List pdfs;
    public String query;
    public boolean searchActive;

    public SearchPdfViewModel(PdfScanner pdfRepository) {
        super(pdfRepository);
        CommonUtilsKt.checkNotNullParameter(pdfRepository, "pdfRepository");

        repository3 = pdfRepository;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Only when no list came yet: the load started in super() may already have published its PDFs (withContext
        // returns at once when the scan ends first), and resetting here left searches filtering an empty list.
        if (pdfs == null) pdfs = emptyList;
    }

    @Override
    public final void emitResult(ScanState pdfResponse) {
        CommonUtilsKt.checkNotNullParameter(pdfResponse, "pdfResponse");

        if (pdfResponse instanceof PdfSuccess) {
            List pdfList = ((PdfSuccess) pdfResponse).pdfs;
            pdfs = pdfList;
        }

        super.emitResult(pdfResponse);
    }

    @Override
    public final void onPdfSync(PdfSyncOp operation) {
        // A removal drops every cached record with the removed path, duplicates included, so a
        // later blank query doesn't bring the deleted PDF back. The state currently shown is not
        // republished here.
        if (operation instanceof PdfRemoveSync) {
            List<FileRecord> updatedList = new ArrayList<>();

            for (FileRecord record : (Iterable<? extends FileRecord>) pdfs) {
                if (!CommonUtilsKt.areEqual(record.path, operation.scannedPdf.path)) {
                    updatedList.add(record);
                }
            }

            pdfs = updatedList;
        }

        PdfScanner repository = repository3;
        // pendingFiles is rebuilt as a new list with the operation appended and then swapped in,
        // so code holding the old list never sees it change. Every operation, not only removals,
        // is queued.
        ArrayList<PdfSyncOp> pendingFiles = new ArrayList<>(repository.pendingFiles);
        pendingFiles.add(operation);
        repository.pendingFiles = pendingFiles;
    }

    public final void filterPdfs(String query) {
        // While search is inactive, only the query is saved and nothing is published.
        if (!searchActive) {
            this.query = query;
            return;
        }

        ScanState response = (ScanState) state.getValue();
        boolean isSuccess = response instanceof PdfSuccess;

        if (isSuccess) {
            List currentPdfs = pdfs;
            // Blank queries publish the whole cache; other queries match case-insensitively
            // against each file name.
            boolean isEmpty = StringsKt.trim((CharSequence) query).toString().length() == 0;
            MutableLiveData mutableState = this.mutableState;

            if (isEmpty) {
                CommonUtilsKt.checkNotNullParameter(currentPdfs, "scannedPdfs");
                PdfSuccess success = new PdfSuccess(currentPdfs);
                mutableState.setValue(success);
            } else {
                List<FileRecord> filtered = new ArrayList<>();

                for (FileRecord record : (Iterable<? extends FileRecord>) currentPdfs) {
                    // The extension is stripped first, so "report.pdf" matches "rep" but not
                    // "pdf".
                    String fileName = FilesKt.getNameWithoutExtension(new File(record.path));
                    boolean contains = StringsKt.contains((CharSequence) fileName, (CharSequence) query, true);
                    if (contains) {
                        filtered.add(record);
                    }
                }

                PdfSuccess success = new PdfSuccess(filtered);
                mutableState.setValue(success);
            }
        }
    }
}
