package app.dialogs

import app.documents.RemoveRecentFile
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher so removing the recent entry stays off the main thread. NonCancellable: the sheet
 * closes right after the click, which cancels its scope, and that must not drop a removal that has not started yet.
 */
internal suspend fun OptionBottomDialog.loadDocFile() {
    withContext(IO + NonCancellable) { RemoveRecentFile(docFile) }
}
