package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for pdfium-android's PdfiumCore, the PDF view's renderer: pdfium is native code built for Android and
 * can't load on this machine, and a renderer is not rebuilt. It loads no native code; it reads the document with
 * OpenPDF (page count and page sizes, refusing a missing or wrong password with PdfPasswordException), and draws
 * each page plain white. It finds no links on a page.
 */
public class PdfiumCore {
    private final int currentDpi;

    public PdfiumCore(Context context) {
        currentDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        PdfReader reader;
        try {
            reader = new PdfReader(data, password == null ? null : password.getBytes(StandardCharsets.UTF_8));
        } catch (BadPasswordException e) {
            throw new PdfPasswordException(String.valueOf(e.getMessage()));
        } catch (IOException | RuntimeException e) {
            throw new IOException("cannot create document: " + e.getMessage(), e);
        }
        try {
            float[][] sizes = new float[reader.getNumberOfPages()][];
            for (int i = 0; i < sizes.length; i++) {
                Rectangle page = reader.getPageSizeWithRotation(i + 1);
                sizes[i] = new float[] {page.getWidth(), page.getHeight()};
            }
            return new PdfDocument(sizes);
        } finally {
            reader.close();
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizesPoints.length;
    }

    /** The page's size in pixels at the screen's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = doc.pageSizesPoints[index];
        return new Size(Math.round(points[0] * currentDpi / 72f), Math.round(points[1] * currentDpi / 72f));
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** Draws the page plain white: the stand-in renders no content. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX,
            int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /** Maps a rectangle in page points (origin at the bottom left) onto the page as drawn at startX, startY. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
            int rotate, RectF coords) {
        float[] points = doc.pageSizesPoints[pageIndex];
        float scaleX = sizeX / points[0];
        float scaleY = sizeY / points[1];
        return new RectF(startX + coords.left * scaleX, startY + (points[1] - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (points[1] - coords.bottom) * scaleY);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
            // the document is closed either way
        }
        doc.parcelFileDescriptor = null;
    }
}
