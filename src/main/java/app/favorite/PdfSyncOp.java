/*
 * Base for pending list edits; onResume matches each op to a record by path.
 */
package app.favorite;

import app.filemodel.FileRecord;

public abstract class PdfSyncOp {
    public final FileRecord scannedPdf;

    public PdfSyncOp(final FileRecord scannedPdf) {
        this.scannedPdf = scannedPdf;
    }
}
