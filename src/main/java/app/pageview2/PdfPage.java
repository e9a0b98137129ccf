/*
 * Represents one page of a PdfDocument: its index, its SignatureField annotations, and a page size
 * read from the renderer on demand.
 */
package app.pageview2;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.util.SizeF;

import java.util.ArrayList;

public final class PdfPage {
    private static final SizeF DEFAULT_SIZE = new SizeF(595.0f, 842.0f);
    public final ArrayList annotations;
    public final PdfDocument document;
    public final int index;
    public SizeF size;

    public PdfPage(int i, PdfDocument pdfDocument) {
        this.size = null;
        this.index = i;
        this.document = pdfDocument;
        this.annotations = new ArrayList();
    }

    /**
     * Writes the new rect into the field only if it differs; a width of 0 keeps the current stroke
     * width.
     */
    public static void applyLayout(SignatureField signatureField, RectF rectF, float f) {
        if (!rectF.equals(signatureField.rect)) {
            signatureField.rect = rectF;
        }
        if (f != 0.0f && f != signatureField.strokeWidth) {
            signatureField.strokeWidth = f;
        }
    }

    /**
     * The size is read once, by opening the page under the global lock and the document's monitor;
     * the document must already be open.
     */
    public final SizeF getSize() {
        if (this.size == null) {
            synchronized (PdfDocument.LOCK) {
                PdfDocument pdfDocument = this.document;
                synchronized (pdfDocument) {
                    PdfRenderer.Page openPage = pdfDocument.renderer.openPage(this.index);
                    this.size = new SizeF((float) openPage.getWidth(), (float) openPage.getHeight());
                    openPage.close();
                }
            }
        }
        return this.size;
    }

    public final void render(Bitmap bitmap) {
        synchronized (PdfDocument.LOCK) {
            PdfDocument pdfDocument = this.document;
            synchronized (pdfDocument) {
                PdfRenderer.Page openPage = pdfDocument.renderer.openPage(this.index);
                this.size = new SizeF((float) openPage.getWidth(), (float) openPage.getHeight());
                // Render mode 1 is display rendering, and a null clip and transform draw the whole
                // page scaled to the bitmap. The page size is refreshed on each render.
                openPage.render(bitmap, null, null, 1);
                openPage.close();
            }
        }
    }
}
