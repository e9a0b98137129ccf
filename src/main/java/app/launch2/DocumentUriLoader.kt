/*
 * Resolves the Uri to a DocFile on the IO dispatcher, stores it in the shared ObjectRef, then runs
 * OpenDocumentUriCoroutine on the main dispatcher.
 */
package app.launch2

import android.net.Uri
import app.documents.UriDocResolver
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentUriLoader(
    private val uri: Uri,
    private val activity: MainDocumentActivity,
    private val docFileRef: Ref.ObjectRef<DocFile?>
) {

    suspend fun load() {
        // The ref is written before the main-thread step starts, so it already holds this result,
        // possibly null, when OpenDocumentUriCoroutine receives it.
        docFileRef.element = withContext(Dispatchers.IO) {
            UriDocResolver(uri, null).invoke(this, null) as DocFile?
        }

        withContext(Dispatchers.Main) {
            OpenDocumentUriCoroutine(uri, activity, null, docFileRef).invoke(this, null)
        }
    }
}
