package app.dialogs

import app.documents.RemoveRecentFile
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher so removing the recent entry stays off the main thread.
 */
internal suspend fun OptionBottomDialog.loadDocFile() {
    withContext(IO) { RemoveRecentFile(docFile) }
}
