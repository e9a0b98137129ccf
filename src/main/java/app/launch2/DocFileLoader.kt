/*
 * Resolves the Uri to a DocFile on the IO dispatcher, then hands the result to OpenFileCoroutine
 * on the main dispatcher.
 */
package app.launch2

import android.net.Uri
import app.documents.UriDocResolver
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocFileLoader(
    private val uri: Uri,
    private val activity: MainDocumentActivity
) {

    suspend fun load() {
        // Resolution runs off the main thread; a null result is still passed on to
        // OpenFileCoroutine.
        val docFile = withContext(Dispatchers.IO) {
            UriDocResolver(uri, null).invoke(this, null) as DocFile?
        }

        withContext(Dispatchers.Main) {
            OpenFileCoroutine(docFile, activity, uri, null).invoke(this, null)
        }
    }
}
