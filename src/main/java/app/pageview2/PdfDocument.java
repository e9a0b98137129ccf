/*
 * Holds one PDF opened from a content URI and hands out cached PdfPage objects. The constructor
 * only checks that the URI can be opened. open() must succeed before any page exists: pageCount
 * stays -1 until then, so getPage returns null for every index. Failures surface as unchecked
 * rethrows of the original exception.
 */
package app.pageview2;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class PdfDocument {
    /**
     * A single lock shared by all documents, taken by open and by PdfPage around renderer calls,
     * so no two renderer operations overlap across threads.
     */
    public static final transient Object LOCK = new Object();
    public Context context;
    public final InputStream inputStream;
    public int pageCount;
    /** The height of the viewer the pages are shown in. */
    public int viewHeight;
    public HashMap pageCache;
    public transient PdfRenderer renderer;
    public Uri uri;
    public int generation;

    public PdfDocument(Context context, Uri uri) {
        this.uri = null;
        this.context = null;
        this.pageCache = null;
        this.pageCount = -1;
        this.renderer = null;
        try {
            this.pageCache = new HashMap();
            this.uri = uri;
            this.context = context;
            // The stream is opened only to check that the URI resolves, then closed; the field
            // keeps the closed stream.
            this.inputStream = context.getContentResolver().openInputStream(this.uri);
            if (this.inputStream != null) {
                this.inputStream.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Out-of-range indexes, and every index before open, give null. Otherwise one PdfPage per
     * index is made on the first request and reused.
     */
    public final PdfPage getPage(int i) {
        if (i >= this.pageCount || i < 0) {
            return null;
        }
        HashMap hashMap = this.pageCache;
        PdfPage pdfPage = (PdfPage) hashMap.get(i);
        if (pdfPage != null) {
            return pdfPage;
        }
        PdfPage pdfPage2 = new PdfPage(i, this);
        hashMap.put(i, pdfPage2);
        return pdfPage2;
    }

    public final void open() {
        try {
            ParcelFileDescriptor openFileDescriptor = this.context.getContentResolver().openFileDescriptor(this.uri, "r");
            boolean z = false;
            try {
                byte[] bArr = new byte[4];
                // The renderer is created only when the first four bytes read match a fixed
                // signature; a short read or a read error counts as a mismatch.
                if (new FileInputStream(openFileDescriptor.getFileDescriptor()).read(bArr) == 4 && bArr[0] == 37 && bArr[1] == 80 && bArr[2] == 68 && bArr[3] == 70) {
                    z = true;
                }
            } catch (IOException unused) {
            }
            if (z) {
                synchronized (LOCK) {
                    try {
                        this.renderer = new PdfRenderer(openFileDescriptor);
                        this.pageCount = this.renderer.getPageCount();
                    } catch (Exception unused2) {
                        if (openFileDescriptor != null) {
                            openFileDescriptor.close();
                        }
                        throw new IOException();
                    } catch (Throwable th) {
                    }
                }
                return;
            }
            // Mismatch: close the descriptor and fail with IOException.
            openFileDescriptor.close();
            throw new IOException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
