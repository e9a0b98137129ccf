/*
 * Opens a PDF with its password, renders each page to an image in page order and hands the list to
 * the callback on the main thread.
 */
package app.documents

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import app.documents.DocScanner.*
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocScanner.LoadPdfPages(docFile: DocFile, callback: (MutableList<Any>) -> Unit) {
    val pdfPages = mutableListOf<Any>()
    // A failed open throws before the try and skips the callback, while a render failure still
    // delivers the pages rendered so far.
    val open = PDDocument.load(File(docFile.file), docFile.password)
    try {
        val bitmapReader = PDFRenderer(open)
        for (i in 0 until open.numberOfPages) {
            pdfPages.add(bitmapReader.renderImage(i))
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    } finally {
        open.close()
        withContext(Dispatchers.Main) {
            callback.invoke(pdfPages)
        }
    }
}
