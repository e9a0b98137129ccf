package app.filescan;

import java.io.File;

/**
 * Holds scanDirectory's locals and resume label across suspensions.
 */
public final class LoadFilesContinuation extends el.c_2 {

    public Object result;
    public int label;
    public Object fileRef;
    public int length;
    public int index;
    public File[] children;
    public Object resultList;
    public final PdfScanner context;

    public LoadFilesContinuation(PdfScanner scanner, cl.f continuation) {
        super(continuation);
        this.context = scanner;
    }

    @Override
    public final Object s(Object object) {
        this.result = object;
        // The sign bit tells scanDirectory to resume with this continuation instead of creating a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.context.scanDirectory(null,
                null, this);
    }


}
