/*
 * Builds a PDF with one page per image path, re-encoding each image into a shared cache JPEG
 * before drawing it scaled and centred on the page. The type value picks the page size and the
 * saveRotatedJpeg arguments. The shared pending flag is set at the start, and the callback
 * receives the saved file, or null, on the main thread.
 */
package app.documents

import android.util.Log
import app.context.AppContextHolder
import app.documents.DocScanner.*
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalvifen.fileviewer.reader.data.model.DimensionUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConvertImagesToPdf(private val type: Int, private val outputFile: File, private val imagePaths: ArrayList<String>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val callback: (File?) -> Unit) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    pending = true
    var file: File? = null
    val builder = PDDocument()
    try {
        // The same cache file is overwritten for every image and deleted after all pages are
        // drawn.
        val cacheFile = File(AppContextHolder.getContext().cacheDir, "cacheI.jpg")
        imagePaths.forEach { imagePath ->
            val pageSize: PDRectangle
            val dimensionUtil: DimensionUtil
            val filePath: String
            // Type 2 and any unmatched type use A4, while types 3 and 4 use LETTER; type 3 passes
            // 80 instead of 100, and only the fallback passes true.
            when (type) {
                2 -> {
                    pageSize = PDRectangle.A4
                    // PDRectangle sizes are float points, so toInt truncates A4 to 595 by 841.
                    dimensionUtil = DimensionUtil(pageSize.width.toInt(), pageSize.height.toInt())
                    saveRotatedJpeg(imagePath, 100, 0, cacheFile, false)
                    filePath = cacheFile.path
                }
                3 -> {
                    pageSize = PDRectangle.LETTER
                    dimensionUtil = DimensionUtil(pageSize.width.toInt(), pageSize.height.toInt())
                    saveRotatedJpeg(imagePath, 80, 0, cacheFile, false)
                    filePath = cacheFile.path
                }
                4 -> {
                    pageSize = PDRectangle.LETTER
                    dimensionUtil = DimensionUtil(pageSize.width.toInt(), pageSize.height.toInt())
                    saveRotatedJpeg(imagePath, 100, 0, cacheFile, false)
                    filePath = cacheFile.path
                }
                else -> {
                    pageSize = PDRectangle.A4
                    dimensionUtil = DimensionUtil(pageSize.width.toInt(), pageSize.height.toInt())
                    saveRotatedJpeg(imagePath, 100, 0, cacheFile, true)
                    filePath = cacheFile.path
                }
            }
            val page = PDPage(pageSize)
            builder.addPage(page)
            PDPageContentStream(builder, page).apply {
                val resource = PDImageXObject.createFromFile(filePath, builder)
                val width = resource.width
                val height = resource.height
                val maxWidth = dimensionUtil.width
                val maxHeight = dimensionUtil.height
                var newWidth = width
                var newHeight = height
                // Scale down to fit the page, keeping the aspect ratio
                if (width > maxWidth) {
                    newWidth = maxWidth
                    newHeight = (maxWidth * height) / width
                }
                if (newHeight > maxHeight) {
                    newWidth = (width * maxHeight) / height
                    newHeight = maxHeight
                }
                // Centring uses the float media box, so the leftover space is split evenly; for
                // example, (841.89 - 396) / 2 gives a y offset near 223.
                drawImage(
                    resource, (page.mediaBox.width - newWidth) / 2.0f, (page.mediaBox.height - newHeight) / 2.0f,
                    newWidth.toFloat(), newHeight.toFloat()
                )
                close()
            }
        }
        cacheFile.delete()
        // With no paths, nothing is saved and the callback receives null.
        if (imagePaths.isNotEmpty()) {
            builder.save(outputFile)
            builder.close()
            file = outputFile
        }
    } catch (e: Exception) {
        Log.d("TAG", "convertImageToPdf: ${e.message}")

    } finally {
        // The document may already be closed after a save, so this second close is allowed to fail
        // silently.
        runCatching { builder.close() }
    }
    withContext(Dispatchers.Main) {
        callback.invoke(file)
    }
}
}
