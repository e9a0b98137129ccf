/*
 * Runs DisplayNameFetcher for the Uri on the IO dispatcher to get a display name, then posts that
 * name in a SaveAsEvent on the default EventBus.
 */
package app.editor.save

import android.net.Uri
import app.documents.DisplayNameFetcher
import events.SaveAsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun logUri(uri: Uri) {
    val displayName = withContext(Dispatchers.IO, DisplayNameFetcher(uri, null) as suspend CoroutineScope.() -> String)

    EventBus.getDefault().post(SaveAsEvent(displayName))
}
