package app.documents

import android.util.Log
import app.common.AppContextHolder
import com.zalvifen.fileviewer.reader.data.model.DimensionUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Always reports through callback on the main thread: the saved outputFile on success, or null
 * when imagePaths is empty or any step throws.
 */
internal suspend fun DocScanner.ConvertImagesToPdf(imagePaths: ArrayList<String>, type: Int, outputFile: File, callback: (File?) -> Unit) {
    pending = true
    var file: File? = null
    val builder = aj.d_2()
    try {
        // One cache file is shared by every page. Each image overwrites it and is loaded into the
        // page before the next image is processed.
        val cacheFile = File(AppContextHolder.getContext().cacheDir, "cacheI.jpg")
        imagePaths.forEach { imagePath ->
            val pageSize: bj.h_2
            val dimensionUtil: DimensionUtil
            val filePath: String
            when (type) {
                2 -> {
                    pageSize = bj.h_2.d
                    dimensionUtil = DimensionUtil(pageSize.i().toInt(), pageSize.b().toInt())
                    saveRotatedJpeg(imagePath, 100, 0, cacheFile, false)
                    filePath = cacheFile.path
                }
                3 -> {
                    pageSize = bj.h_2.c
                    dimensionUtil = DimensionUtil(pageSize.i().toInt(), pageSize.b().toInt())
                    saveRotatedJpeg(imagePath, 80, 0, cacheFile, false)
                    filePath = cacheFile.path
                }
                4 -> {
                    pageSize = bj.h_2.c
                    dimensionUtil = DimensionUtil(pageSize.i().toInt(), pageSize.b().toInt())
                    saveRotatedJpeg(imagePath, 100, 0, cacheFile, false)
                    filePath = cacheFile.path
                }
                else -> {
                    pageSize = bj.h_2.d
                    dimensionUtil = DimensionUtil(pageSize.i().toInt(), pageSize.b().toInt())
                    // Only the default branch passes true as the last flag; types 2, 3 and 4 pass
                    // false.
                    saveRotatedJpeg(imagePath, 100, 0, cacheFile, true)
                    filePath = cacheFile.path
                }
            }
            val page = aj.h_2(pageSize)
            builder.a(page)
            aj.j_2(builder, page).apply {
                val resource = pj.b_2.l(filePath, builder)
                val width = resource.width
                val height = resource.height
                val maxWidth = dimensionUtil.width
                val maxHeight = dimensionUtil.height
                var newWidth = width
                var newHeight = height
                // Scale down to fit the page, keeping the aspect ratio
                if (width > maxWidth) {
                    newWidth = maxWidth
                    // Integer scaling, e.g. 1200x900 into width 600 gives 600x450.
                    newHeight = (maxWidth * height) / width
                }
                if (newHeight > maxHeight) {
                    // Recomputed from the original size, so it also covers a width already cut
                    // above, e.g. 600x1200 into 600x800 gives 400x800.
                    newWidth = (width * maxHeight) / height
                    newHeight = maxHeight
                }
                // Centres the image by splitting the leftover page space equally on both sides.
                b(
                    resource, (page.j().i() - newWidth) / 2.0f, (page.j().b() - newHeight) / 2.0f,
                    newWidth.toFloat(), newHeight.toFloat()
                )
                close()
            }
        }
        cacheFile.delete()
        // With no images nothing is saved, and file stays null.
        if (imagePaths.isNotEmpty()) {
            builder.S(outputFile)
            builder.close()
            file = outputFile
        }
    } catch (e: Exception) {
        Log.d("TAG", "convertImageToPdf: ${e.message}")

    }
    withContext(Dispatchers.Main) {
        callback.invoke(file)
    }
}
