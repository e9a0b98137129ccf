/*
 * Concrete list view model; repository2 holds the same PdfScanner whose pending operations
 * onResume reads.
 */
package app.favorite;

import app.filescan.PdfScanner;

public final class ScannedPdfListViewModel extends ScannedPdfViewModel {
    public final PdfScanner repository2;

    public ScannedPdfListViewModel(final PdfScanner pdfRepository) {
        super(pdfRepository);
        this.repository2 = pdfRepository;
    }
}
