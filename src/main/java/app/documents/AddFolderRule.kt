/*
 * Stores a folder rule built from the file's path through a transaction on the document DAO's
 * database, then runs ClearFileCacheCoroutine for that file on the main dispatcher; an insert that
 * throws ends the transaction without success and skips that step.
 */
package app.documents

import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFolderRule(private val file: File, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val rule = FolderRule(file.path)
        val folderRuleDao = DocScanner.documentDao
        val database = folderRuleDao.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            folderRuleDao.insertionAdapter.insert(rule)
            // Without this mark, endTransaction rolls the insert back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        withContext(Dispatchers.Main, ClearFileCacheCoroutine(file, null) as suspend CoroutineScope.() -> Any?)
    }
}
