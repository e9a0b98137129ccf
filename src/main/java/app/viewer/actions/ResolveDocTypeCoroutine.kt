/*
 * Looks up the file path behind a content URI through MediaStore's DATA column and sets the
 * background colour of the document type whose extensions include the file's extension. It also
 * shows the slideshow button for PPT-type extensions. Failures are only printed, and the theme
 * colour coroutine still runs on the main dispatcher afterwards.
 */
package app.viewer.actions

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.documents.DocTypes
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resolveDocTypeCoroutine(activity: ViewDocumentActivity, uri: Uri) {
    var cursor: Cursor? = null
    try {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        cursor = activity.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            //get Path of file
            val filePath = cursor.getString(column_index)
            val file = File(filePath)
            // There is no break, so if several types list the same extension, the last matching
            // entry in allTypes sets colorId.
            DocTypes.allTypes.forEach {
                if (it.extensionFile.contains(file.extension))
                    activity.colorId = it.colorBackgroundId
            }
            if (DocTypes.PPT.extensionFile.contains(file.extension)) activity.setupSlideshowButton()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    } finally {
        // Closing in finally releases the cursor whether the lookup succeeded or threw.
        cursor?.close()
    }
    withContext(Dispatchers.Main, ThemeColorCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
}
