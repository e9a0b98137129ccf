/*
 * Holds the resumable state of PdfScanner.scanDirectory. Its fields keep the loop position over
 * the children, the file and list being built, and the state number in label, so the scan can
 * continue where it stopped.
 */
package app.filescan;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFilesContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Object fileRef;
    public int length;
    public int index;
    public File[] children;
    public Object resultList;
    public final PdfScanner context;

    public LoadFilesContinuation(PdfScanner scanner, Continuation continuation) {
        super(continuation);
        this.context = scanner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label, keeping its lower bits, then re-enters scanDirectory with
        // null arguments, so the call relies on the state held here.
        this.label |= Integer.MIN_VALUE;
        return this.context.scanDirectory(null,
                null, this);
    }


}
