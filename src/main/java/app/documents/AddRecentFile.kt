/*
 * Moves a document to the front of the in-memory recent list and caps that list at 40 entries. It
 * then records the change in the recent-file table and runs SendEventCoroutine on the main thread.
 */
package app.documents

import com.zalvifen.fileviewer.reader.data.model.RecentFile
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import app.documents.DocScanner.*
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddRecentFile(private val docFile: DocFile, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    // If the file is already at the front, the method returns early, so its access time and stored
    // rows stay unchanged.
    if (!recentMatched.isEmpty() && recentMatched[0].file == docFile.file) return
    recentMatched.remove(docFile)
    docFile.accessTime = System.currentTimeMillis()
    recentMatched.add(0, docFile)
    // At most one entry can overflow here: a 40-entry list without this file grows to 41, so its
    // last entry leaves both the list and the table.
    if (recentMatched.size > 40) {
        while (recentMatched.size > 40) {
            recentMatched[recentMatched.size-1].apply {
                recentDao.deleteRecent(RecentFile(this.file))
                recentMatched.remove(this)
            }
        }
    }
    recentDao.insertRecent(RecentFile(docFile.file))
    val dao = recentDao
    val recentFile = RecentFile(docFile.file, docFile.accessTime)
    // Store the entry inside a database transaction
    val database = dao.database
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        dao.insertionAdapter.insert(recentFile)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
    withContext(Dispatchers.Main, SendEventCoroutine(null) as suspend CoroutineScope.() -> Any?)
}
}
