/*
 * Holds the resumable state of PdfScanner.checkFavorite, keeping the file being checked and the
 * state number in label between suspensions.
 */
package app.filescan;

import app.filemodel.FileRecord;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanFileContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public FileRecord file;

    public final PdfScanner context;

    public ScanFileContinuation(PdfScanner scanner, Continuation continuation) {
        super(continuation);
        this.context = scanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit without touching its lower bits, then re-enters checkFavorite with
        // a null file and this object.
        this.label |= Integer.MIN_VALUE;

        return this.context.checkFavorite(null, this);
    }
}
