/*
 * Collects PDF display options in public fields and hands them to PDFView in one builder chain
 * when load() runs. The options are read only at that moment, so they must be set first. The four
 * listeners are wrapped in lambdas that read their fields on each event, so they can be set or
 * replaced later, and a null field means the event is ignored.
 */
package pdf;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.source.DocumentSource;

/**
 * The viewer's settings for one PDF in a PDFView. load() opens the document with the settings set
 * so far; the listeners are read when the view reports, so they may be set after load().
 */
public final class PdfViewerController {
    public final PDFView pdfView;
    public final DocumentSource source;
    public int defaultPage;
    public boolean nightMode;
    public boolean enableAnnotationRendering;
    public ScrollHandle scrollHandle;
    public boolean autoSpacing;
    public String password;
    public OnLoadCompleteListener onLoadCompleteListener;
    public OnErrorListener onErrorListener;
    public OnPageChangeListener onPageChangeListener;
    public OnTapListener onTapListener;

    public PdfViewerController(PDFView pdfView, DocumentSource source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    /**
     * Builds a new configurator from the source on every call and loads it with the fields as they
     * are now.
     */
    public final void load() {
        pdfView.fromSource(source)
                .defaultPage(defaultPage)
                .nightMode(nightMode)
                .enableAnnotationRendering(enableAnnotationRendering)
                .scrollHandle(scrollHandle)
                .autoSpacing(autoSpacing)
                .password(password)
                .onLoad(nbPages -> {
                    if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(nbPages);
                })
                .onError(t -> {
                    // With no listener set, a load error is dropped here without logging.
                    if (onErrorListener != null) onErrorListener.onError(t);
                })
                .onPageChange((page, pageCount) -> {
                    if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
                })
                .onTap(e -> onTapListener != null && onTapListener.onTap(e))
                .load();
    }
}
