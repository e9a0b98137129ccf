package app.filescan;

import app.filemodel.FileRecord;

public final class ScanFileContinuation extends el.c_2 {

    public Object result;
    public int label;
    public FileRecord file;

    public final PdfScanner context;

    public ScanFileContinuation(PdfScanner scanner, cl.f continuation) {
        super(continuation);
        this.context = scanner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so checkFavorite reuses this continuation.
        this.label |= Integer.MIN_VALUE;

        return this.context.checkFavorite(null, this);
    }
}
