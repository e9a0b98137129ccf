/*
 * Rescans the app's docs and default_docs folders, plus external storage when access is granted.
 * It then replaces the stored document table with the whole DocCategories.allFiles list and runs
 * SaveSettingsCoroutine on the main thread. Anything held in newFiles is appended to allFiles
 * before the table is rewritten.
 */
package app.documents

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import app.documents.DocScanner.*
import permission.StoragePermissions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanDocuments(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    lastScanTime = System.currentTimeMillis()
    val context: Context? = contextRef?.get()
    context?.filesDir?.let { filesDir ->
        scanFolder(File(filesDir, "docs"))
        scanFolder(File(filesDir, "default_docs"))
    }
    val permissionContext: Context? = contextRef?.get()
    // API 30 and above need all-files access, while older versions need only the first two entries
    // of StoragePermissions.PERMISSIONS; a missing context skips external storage.
    val contextRefGranted = permissionContext != null && if (Build.VERSION.SDK_INT >= 30) {
        Environment.isExternalStorageManager()
    } else {
        StoragePermissions.PERMISSIONS.copyOf(2).all { permission ->
            ContextCompat.checkSelfPermission(permissionContext, permission!!) == PackageManager.PERMISSION_GRANTED
        }
    }
    if (contextRefGranted) {
        scanFolder(Environment.getExternalStorageDirectory())
    }
    if (newFiles.isNotEmpty()) {
        DocCategories.allFiles.addAll(newFiles)
    }
    // A copy is taken so that the rows written match the list as it stood at this point.
    val newArrayList = ArrayList(DocCategories.allFiles)

    // Clear the stored documents inside a database transaction
    val deleteDao = folderDao
    val deleteDatabase = deleteDao.database
    deleteDatabase.assertNotSuspendingTransaction()
    val deleteAllStatement = deleteDao.deleteAllStatement
    val deleteStatement = deleteAllStatement.acquire()
    // Clearing and inserting run as separate transactions, so the delete is committed before the
    // insert begins.
    deleteDatabase.beginTransaction()
    try {
        deleteStatement.executeUpdateDelete()
        deleteDatabase.setTransactionSuccessful()
    } finally {
        deleteDatabase.endTransaction()
        deleteAllStatement.release(deleteStatement)
    }

    // Store the current document list inside a database transaction
    val insertDao = folderDao
    val insertDatabase = insertDao.database
    insertDatabase.assertNotSuspendingTransaction()
    insertDatabase.beginTransaction()
    try {
        val insertAdapter = insertDao.insertionAdapter
        // One prepared statement is reused for every row (insert of the whole list).
        insertAdapter.insert(newArrayList)
        insertDatabase.setTransactionSuccessful()
    } finally {
        insertDatabase.endTransaction()
    }

    withContext(Dispatchers.Main, SaveSettingsCoroutine(null) as suspend CoroutineScope.() -> Any?)
}
}
