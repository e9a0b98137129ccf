/*
 * Saves the crop view's current bitmap as a quality-100 JPEG in the shared Pictures folder, then
 * reports the outcome on the activity. On Android Q and later it inserts a MediaStore entry and
 * writes through the content resolver. On older versions it writes a file under external storage
 * and broadcasts a media scan. A null uri at the end leads to SaveErrorCoroutine. Otherwise
 * UriQuery turns the uri into a path on the IO dispatcher and SaveDocumentCoroutine is launched on
 * the main dispatcher.
 */
package app.share

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity
import app.context.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.UriQuery

class ImageSaver(private val activity: SnapDocActivity, private val fileName: String) {

    /** Saves on the main scope (SaveSnapDialog's save button). */
    fun launchSave() {
        // A new main-dispatcher scope is made for each call, so save runs on the main thread apart
        // from the UriQuery step.
        CoroutineScope(Dispatchers.Main).launch { save() }
    }

    suspend fun save() {
        // A null bitmap skips the whole write block, so uri stays null and the error path runs.
        val imageShare = activity.binding.cropImageView.getCurrentImage()
        var uri: Uri? = null
        imageShare?.let { bitmap ->
            val fileName = fileName
            var out: OutputStream?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = AppContextHolder.getContext().getContentResolver()
                val contentValues = ContentValues()
                // The name is stored as given here, while the pre-Q branch appends ".jpg" to it.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A failed insert leaves both out and uri null, which leads to the error path.
                if (imageUri != null) {
                    out = resolver.openOutputStream(imageUri)
                    uri = imageUri
                } else {
                    out = null
                    uri = null
                }
            } else {
                val imagesDir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                if (!imagesDir.exists()) {
                    imagesDir.mkdirs()
                }
                val file = File(imagesDir, "${fileName}.jpg")
                var stream: FileOutputStream?
                if (file.exists()) {
                    // FileOutputStream without the append flag truncates the existing file, so an
                    // older image with the same name is overwritten.
                    stream = FileOutputStream(file)
                } else {
                    try {
                        file.createNewFile()
                        stream = FileOutputStream(file, false)
                    } catch (e: Exception) {
                        // Only file creation and opening are guarded; a failure here leaves stream
                        // null and later leads to the error path.
                        stream = null
                    }
                }

                if (stream == null) {
                    uri = null
                    out = null
                } else {
                    // This gives a file-scheme uri for the written file.
                    uri = Uri.fromFile(File(file.getAbsolutePath()))
                    out = stream
                }
            }

            if (out != null) {
                // Compress, flush and close each run only when a stream was opened.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            if (out != null) {
                out.flush()
            }
            if (out != null) {
                out.close()
            }
            // The scan broadcast is sent only before Q, where the file was written directly rather
            // than through MediaStore.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && uri != null) {
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanIntent.setData(uri)
                AppContextHolder.getAppContext().sendBroadcast(scanIntent)
            }
        }

        if (uri == null) {
            withContext(Dispatchers.Main) { SaveErrorCoroutine(activity, null).invokeSuspend(Unit) }
            return
        }

        // uri is a var captured by the lambda above, so it needs !! here even after the null
        // check.
        val path = withContext(Dispatchers.IO) { UriQuery(uri!!).query() }
        CoroutineScope(Dispatchers.Main).launch { SaveDocumentCoroutine(activity, path, null).invokeSuspend(Unit) }
    }
}
