/*
 * Drops a document from the in-memory recent list and its row from the recent-file table, then
 * runs PostEmptyEventCoroutine on the main thread.
 */
package app.documents

import com.zalvifen.fileviewer.reader.data.model.RecentFile
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import app.documents.DocScanner.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemoveRecentFile(docFile: DocFile) {
    recentMatched.remove(docFile)
    recentDao.deleteRecent(RecentFile(docFile.file))
    withContext(Dispatchers.Main, PostEmptyEventCoroutine(null) as suspend CoroutineScope.() -> Any?)
}
