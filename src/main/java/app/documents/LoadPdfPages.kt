package app.documents

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocScanner.LoadPdfPages(docFile: DocFile, callback: (MutableList<Any>) -> Unit) {
    val pdfPages = mutableListOf<Any>()
    // Opened outside the try, so a failure to open propagates and callback is never invoked.
    val open = aj.d_2.p(File(docFile.path), docFile.password)
    try {
        val bitmapReader = bd.k_2(open)
        for (i in 0 until open.h()) {
            pdfPages.add(bitmapReader.b(i))
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    } finally {
        open.close()
        // Runs even after a failure, passing whatever pages were read so far.
        withContext(Dispatchers.Main) {
            callback.invoke(pdfPages)
        }
    }
}
