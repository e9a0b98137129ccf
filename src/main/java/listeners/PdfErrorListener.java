package listeners;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Logs a PDF view's load error; kind tells which screen's view reported it.
 */
public final class PdfErrorListener implements OnErrorListener {
    public final int kind;

    public PdfErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onError(Throwable t) {
        Log.e("PdfErrorListener", "load error (" + kind + ")", t);
    }
}
