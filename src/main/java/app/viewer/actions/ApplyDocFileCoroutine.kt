package app.viewer.actions

import app.documents.uriDocResolver
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyDocFileCoroutine(activity: ViewDocumentActivity) {
    // docFile is resolved once. Without a fileUri, the early return also skips the type load.
    if (activity.docFile == null) {
        val uri = activity.fileUri ?: return
        activity.docFile = withContext(Dispatchers.IO) {
            uriDocResolver(uri)
        }
    }
    withContext(Dispatchers.Main, DocTypeLoadCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
}
