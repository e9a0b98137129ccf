package app.editor;

import com.artifex.sonui.editor.SODocSession;

import java.io.File;

import app.docviewer.DocumentViewModel;
import app.documents.DocScanner;
import kotlin.jvm.functions.Function1;

/**
 * Exports the opened document of a session as a PDF at path. Once written, the PDF becomes the
 * view model's output (and the callback hears true while DocScanner.pending is set); a failed
 * export falls back to the view model's load. Kind 1 is the only kind.
 */
public final class SessionRunnable implements Runnable {
    public final SODocSession session;
    public final String path;
    public final DocumentViewModel viewModel;
    public final Function1 callback;
    public final int kind;

    public SessionRunnable(SODocSession session, String path, DocumentViewModel viewModel, Function1 callback, int kind) {
        this.session = session;
        this.path = path;
        this.viewModel = viewModel;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A document that did not open goes straight to the fallback load.
        if (session.doc == null) {
            DocumentViewModel.launchLoad(viewModel, callback);
            return;
        }
        session.doc.saveToPDF(path, false, (result, err) -> {
            if (result == 0) {
                viewModel.outputFile = new File(path);
                if (DocScanner.pending) {
                    callback.invoke(Boolean.TRUE);
                }
            } else {
                DocumentViewModel.launchLoad(viewModel, callback);
            }
        });
    }
}
