package com.zalvifen.fileviewer.reader.feature.handlefile.signature

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.lowagie.text.pdf.PdfReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.nio.channels.Channels

/**
 * Test stand-in for the device's PdfRenderer (Robolectric has no pdfium and reports 0 pages): the page count and
 * page sizes (points) come from the PDF itself (OpenPDF); a page "renders" as plain white.
 */
@Implements(PdfRenderer::class)
class PdfPagesShadow {
    @RealObject
    private lateinit var real: PdfRenderer
    val sizes = ArrayList<IntArray>()

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // The app has read the %PDF header through the same descriptor: read the whole file from its start.
        val channel = FileInputStream(input.fileDescriptor).channel.position(0)
        val reader = PdfReader(Channels.newInputStream(channel).readBytes())
        for (i in 1..reader.numberOfPages) reader.getPageSize(i).let { sizes.add(intArrayOf(it.width.toInt(), it.height.toInt())) }
        reader.close()
    }

    @Implementation
    protected fun getPageCount(): Int = sizes.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() {}

    @Implementation
    protected fun finalize() {}

    @Implements(PdfRenderer.Page::class)
    class Page {
        private lateinit var size: IntArray

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            size = Shadow.extract<PdfPagesShadow>(renderer).sizes[index]
        }

        @Implementation
        protected fun getWidth(): Int = size[0]

        @Implementation
        protected fun getHeight(): Int = size[1]

        @Implementation
        protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = bitmap.eraseColor(Color.WHITE)

        @Implementation
        protected fun close() {}

        @Implementation
        protected fun finalize() {}
    }
}
