/*
 * Pending-sync marker meaning the wrapped record was removed from the list.
 */
package app.favorite;

import app.filemodel.FileRecord;

public final class PdfRemoveSync extends PdfSyncOp {
    protected PdfRemoveSync(FileRecord fileRecord) {
        super(fileRecord);
    }
}
