/*
 * Makes sure the activity has a DocFile, resolving one from fileUri on the IO dispatcher only when
 * none is set yet, then runs DocTypeLoadCoroutine on the main dispatcher.
 */
package app.viewer.actions

import app.documents.UriDocResolver
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyDocFileCoroutine(activity: ViewDocumentActivity) {
    if (activity.docFile == null) {
        // With neither a DocFile nor a URI, the function returns without loading the document
        // type.
        val uri = activity.fileUri ?: return
        activity.docFile = withContext(Dispatchers.IO, UriDocResolver(uri, null) as suspend CoroutineScope.() -> DocFile?)
    }
    withContext(Dispatchers.Main, DocTypeLoadCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
}
