/*
 * Writes the bitmap as a PNG into the app's files directory under the fixed name Snap_doc, so each
 * call replaces the previous snapshot. It then passes that file to InterstitialAdCoroutine on the
 * main dispatcher.
 */
package app.viewer.actions

import android.graphics.Bitmap
import app.context.AppContextHolder
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveSnapshotCoroutine(bitmap: Bitmap, activity: ViewDocumentActivity) {
    App.instance
    val directory =
        File(AppContextHolder.getContext().filesDir.absolutePath)
    if (!directory.exists()) {
        directory.mkdir()
    }
    val myPath = File(directory, "Snap_doc")
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(myPath)
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        fos?.close()
    }
    // This runs even if writing failed, so the file passed on may be missing or left over from an
    // earlier call.
    withContext(Dispatchers.Main, InterstitialAdCoroutine(activity, myPath, null) as suspend CoroutineScope.() -> Unit)
}
