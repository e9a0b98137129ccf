/*
 * Flow that emits a loading state and makes sure DataConverted/ScanImage exists under external
 * storage. It lets the ImageRepository fill a list from that folder and then always emits
 * ImageSuccess with it, which is empty when the folder can't be read.
 */
package app.filescan

import android.os.Environment
import app.filemodel.FileRecord
import app.filemodel.ImageSuccess
import app.filemodel.ImageState
import app.filemodel.ImageStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

class ScanImagesJob(private val scanner: ImageRepository) {
    fun scan(): Flow<ImageState> = flow {
        emit(ImageStatus.LOADING)
        val results = ArrayList<FileRecord>()
        val root = File(Environment.getExternalStorageDirectory(), "DataConverted/ScanImage")
        if (!root.exists()) root.mkdirs()
        if (!root.exists()) root.mkdirs()
        else if (!root.isDirectory && root.canWrite()) {
            root.delete()
            root.mkdirs()
        }
        if (root.exists() && root.canRead()) {
            scanner.collectImages(root, results)
        }
        emit(ImageSuccess(results))
    }
}
