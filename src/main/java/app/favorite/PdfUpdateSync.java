/*
 * Pending-sync marker meaning the wrapped record's fields changed in place.
 */
package app.favorite;

import app.filemodel.FileRecord;

public final class PdfUpdateSync extends PdfSyncOp {
    protected PdfUpdateSync(FileRecord fileRecord) {
        super(fileRecord);
    }
}
