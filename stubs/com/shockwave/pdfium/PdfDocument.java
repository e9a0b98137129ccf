package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

/**
 * Stand-in for pdfium-android's PdfDocument (the native renderer can't load here): an opened document, as
 * PdfiumCore read it with OpenPDF: each page's width and height in points, and the file it came from.
 */
public class PdfDocument {
    final float[][] pageSizesPoints;
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(float[][] pageSizesPoints) {
        this.pageSizesPoints = pageSizesPoints;
    }

    /** A link on a page; the stand-in finds none, but the PDF view names the type. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
