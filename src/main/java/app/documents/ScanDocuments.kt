package app.documents

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.permission.PermissionList
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocScanner.ScanDocuments()  {
    // Recorded at the start of the scan, not at completion.
    lastScanTime = System.currentTimeMillis()
    val context: Context? = contextRef?.get()
    context?.filesDir?.let { filesDir ->
        scanFolder(File(filesDir, "docs"))
        scanFolder(File(filesDir, "default_docs"))
    }
    val permissionContext: Context? = contextRef?.get()
    // Without a context, external storage is not scanned. API 30+ needs all-files access; below
    // that, the first two listed permissions must both be granted.
    val contextRefGranted = permissionContext != null && if (Build.VERSION.SDK_INT >= 30) {
        Environment.isExternalStorageManager()
    } else {
        PermissionList.PERMISSIONS.copyOf(2).all { permission ->
            e1.h_2.checkSelfPermission(permissionContext, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
    if (contextRefGranted) {
        scanFolder(Environment.getExternalStorageDirectory())
    }
    if (favoritePaths.isNotEmpty()) {
        DocCategories.allFiles.addAll(favoritePaths)
    }
    // Snapshot taken so the database writes use a fixed list.
    val newArrayList = ArrayList(DocCategories.allFiles)

    // Clear the stored documents inside a database transaction
    val deleteDao = docDao
    val deleteDatabase = deleteDao.db
    deleteDatabase.b()
    val deleteAllStatement = deleteDao.deleteAllStatement
    val deleteStatement = deleteAllStatement.d()
    deleteDatabase.c()
    try {
        deleteStatement.D()
        deleteDatabase.n()
    } finally {
        deleteDatabase.j()
        // The statement is released even if the delete throws.
        deleteAllStatement.w(deleteStatement)
    }

    // Store the current document list inside a database transaction
    val insertDao = docDao
    val insertDatabase = insertDao.db
    insertDatabase.b()
    insertDatabase.c()
    try {
        val insertAdapter = insertDao.insertAdapter
        val insertStatement = insertAdapter.d()
        try {
            // One prepared statement is reused for every row and released in the finally block.
            for (item in newArrayList) {
                insertAdapter.B(insertStatement, item)
                insertStatement.b0()
            }
        } finally {
            insertAdapter.w(insertStatement)
        }
        insertDatabase.n()
    } finally {
        insertDatabase.j()
    }

    withContext(Dispatchers.Main) {

    }
}
