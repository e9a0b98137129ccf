package app.pdf

import android.os.Environment
import app.documents.ConvertImagesToPdf
import app.util.DateFormatter
import com.zalvifen.fileviewer.reader.data.model.Image
import el.g_2
import g1.m_2
import ll.l_2
import ll.p_2
import app.coroutines2.j0_2
import app.coroutines2.y_2
import zk.k_2
import java.io.File

class ImagePdfJob(
    val images: ArrayList<Image>,
    val onResult: l_2,
    val options: ImagePdfOptions,
    val pageIndex: Int,
    completion: cl.f?
) : g_2(2, completion), p_2 {
    var label = 0

    override fun p(value: Any?, completion: cl.f): cl.f =
        ImagePdfJob(images, onResult, options, pageIndex, completion)

    /**
     * Invoking builds a fresh copy bound to the new completion, then starts it with the unit
     * value.
     */
    override fun k(value: Any?, completion: Any?): Any? =
        (p(value as y_2, completion as cl.f) as ImagePdfJob).s(k_2.a)

    override fun s(result: Any?): Any? {
        val suspended = dl.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            m_2.w(result)
            return k_2.a
        }
        m_2.w(result)
        // Images whose file no longer exists are dropped, so the PDF is built only from files
        // present now.
        val validImages =
            images.filter { java.io.File(it.url).exists() }
        val imagePaths = ArrayList(validImages.map { it.url })

        // With no surviving image the callback gets null, and no folder or output file is created.
        if (imagePaths.isEmpty()) {
            onResult.g(null)
            return k_2.a
        }

        // Mode 0 saves a scanned document, any other mode an image conversion
        val outputFile: java.io.File = if (options.mode != 0) {
            val pdfFolder = java.io.File(
                Environment.getExternalStorageDirectory(), "DataConverted/PdfFiles"
            )
            if (!pdfFolder.exists()) pdfFolder.mkdirs()
            if (!pdfFolder.exists()) {
                pdfFolder.mkdirs()
            } else if (!pdfFolder.isDirectory && pdfFolder.canWrite()) {
                pdfFolder.delete()
                pdfFolder.mkdirs()
            }
            val timestamp = DateFormatter.format(System.currentTimeMillis())
            // The name carries the formatted current time, so runs at different times produce
            // different files.
            java.io.File(pdfFolder, "Image_to_Pdf $timestamp.pdf")
        } else {
            val scanFolder = java.io.File(
                Environment.getExternalStorageDirectory(), "DataConverted/ScanPdf"
            )
            if (!scanFolder.exists()) scanFolder.mkdirs()
            if (!scanFolder.exists()) {
                scanFolder.mkdirs()
            } else if (!scanFolder.isDirectory && scanFolder.canWrite()) {
                scanFolder.delete()
                scanFolder.mkdirs()
            }
            val timestamp = DateFormatter.format(System.currentTimeMillis())
            java.io.File(scanFolder, "PDF_Scan $timestamp.pdf")
        }

        val callback = PdfResultCallback(0, onResult)
        // label is set before handing off, so the resume after conversion returns unit instead of
        // converting again.
        label = 1
        if (m_2.y(
                this, j0_2.b, ConvertImagesToPdf(pageIndex, outputFile, imagePaths, null, callback)
            ) === suspended
        ) {
            return suspended
        }
        return k_2.a
    }
}
