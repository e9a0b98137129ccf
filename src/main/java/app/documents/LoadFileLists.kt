/*
 * Reads the favorite, favorite-path, recent and folder-rule tables in turn into DocScanner's
 * shared lists, with each query running blocking on the calling thread. It then starts the
 * document scan and, before the first full load, the library load as async children of the given
 * scope. While they run it checks storage permission on the IO dispatcher, then waits for both. On
 * the first completed load it logs the scan time and the value in owner to analytics and sets
 * DocScanner.ready.
 */
package app.documents

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.context.AppContextHolder
import com.zalvifen.fileviewer.reader.data.model.FavoriteFile
import com.zalvifen.fileviewer.reader.data.model.RecentFile
import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.DecimalFormat
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class LoadFileLists(private val owner: Ref.LongRef, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)
    suspend fun run(scope: CoroutineScope) {
        val favoriteDao = DocScanner.getFavoriteDao()
        // Rows come newest first; the 0 argument is the number of bound parameters, none here.
        val favoriteQuery = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY time DESC", 0)
        val favoriteDb = favoriteDao.database
        favoriteDb.assertNotSuspendingTransaction()
        // The cursor and the pooled query must be released whether or not reading throws, hence
        // the finally block below.
        val favoriteCursor = query(favoriteDb, favoriteQuery, false)
        val favoriteFiles: ArrayList<FavoriteFile>
        try {
            val pathIndex = getColumnIndexOrThrow(favoriteCursor, "path")
            val timeIndex = getColumnIndexOrThrow(favoriteCursor, "time")
            // Sized to the row count so the list does not grow while filling.
            favoriteFiles = ArrayList(favoriteCursor.count)
            while (favoriteCursor.moveToNext()) {
                // A null path column is kept as a null path rather than skipped.
                val path = if (favoriteCursor.isNull(pathIndex)) null else favoriteCursor.getString(pathIndex)
                val time = favoriteCursor.getLong(timeIndex)
                favoriteFiles.add(FavoriteFile(path, time))
            }
        } finally {
            favoriteCursor.close()
            favoriteQuery.release()
        }
        DocScanner.favorites = favoriteFiles

        val pathDao = DocScanner.getFavoriteDao()
        // Same order as the favorites query, so favoritePaths lines up index for index with the
        // favorites read above, unless the table changes between the two queries.
        val pathQuery = RoomSQLiteQuery.acquire("SELECT path FROM favorite ORDER BY time DESC", 0)
        val pathDb = pathDao.database
        pathDb.assertNotSuspendingTransaction()
        val pathCursor = query(pathDb, pathQuery, false)
        val favoritePaths: ArrayList<String?>
        try {
            favoritePaths = ArrayList(pathCursor.count)
            while (pathCursor.moveToNext()) {
                // Column 0 is the only selected column, path, so no index lookup is needed.
                favoritePaths.add(if (pathCursor.isNull(0)) null else pathCursor.getString(0))
            }
        } finally {
            pathCursor.close()
            pathQuery.release()
        }
        DocScanner.favoritePaths = favoritePaths

        val recentDao = DocScanner.getRecentDao()
        val recentQuery = RoomSQLiteQuery.acquire("SELECT * FROM recent ORDER BY time DESC", 0)
        val recentDb = recentDao.database
        recentDb.assertNotSuspendingTransaction()
        val recentCursor = query(recentDb, recentQuery, false)
        val recentFiles: ArrayList<RecentFile>
        try {
            val pathIndex = getColumnIndexOrThrow(recentCursor, "path")
            val timeIndex = getColumnIndexOrThrow(recentCursor, "time")
            recentFiles = ArrayList(recentCursor.count)
            while (recentCursor.moveToNext()) {
                val path = if (recentCursor.isNull(pathIndex)) null else recentCursor.getString(pathIndex)
                val time = recentCursor.getLong(timeIndex)
                recentFiles.add(RecentFile(path, time))
            }
        } finally {
            recentCursor.close()
            recentQuery.release()
        }
        DocScanner.recentRecords = recentFiles

        val folderRuleDao = DocScanner.documentDao
        val ruleQuery = RoomSQLiteQuery.acquire("SELECT path FROM folder_rule", 0)
        val ruleDb = folderRuleDao.database
        ruleDb.assertNotSuspendingTransaction()
        val ruleCursor = query(ruleDb, ruleQuery, false)
        val rules: ArrayList<FolderRule>
        try {
            rules = ArrayList(ruleCursor.count)
            while (ruleCursor.moveToNext()) {
                // Each row gets a fresh FolderRule whose empty path is overwritten right away with
                // the row's path or null.
                val rule = FolderRule("")
                rule.path = if (ruleCursor.isNull(0)) null else ruleCursor.getString(0)
                rules.add(rule)
            }
        } finally {
            ruleCursor.close()
            ruleQuery.release()
        }
        DocScanner.excludedFolders = rules

        // ScanDocuments starts at once as a child of the given scope, so it runs while the
        // permission check below proceeds.
        val initialLoad = scope.async(block = ScanDocuments(null))
        // The library load receives the scan's Deferred and starts only while the first full load
        // has not yet completed.
        val libraryLoad = if (!DocScanner.ready) {
            scope.async { LoadLibraryData(initialLoad, owner).run() }
        } else {
            null
        }
        val context = AppContextHolder.getContext()
        withContext(Dispatchers.IO) { CheckStoragePermission(context).run() }
        // Waits for the scan and, if started, the library load; a failure in either is rethrown
        // here.
        listOfNotNull(initialLoad, libraryLoad).awaitAll()

        if (!DocScanner.ready) {
            // Elapsed milliseconds since DocScanner.lastScanTime; for example 12345 ms is logged
            // as 12.3 by the #0.0 pattern.
            val scanMs = System.currentTimeMillis() - DocScanner.lastScanTime
            val quickWithDbMs = owner.element
            val bundle = android.os.Bundle()
            bundle.putString(
                "load_time_full_final",
                DecimalFormat("#0.0").format(scanMs / 1000.0)
            )
            bundle.putString(
                "load_quick_with_db_final",
                DecimalFormat("#0.0").format(quickWithDbMs / 1000.0)
            )
            android.util.Log.d(
                "FirebaseControl",
                "putLogLoadOverTime1: ${DecimalFormat("#0.0").format(scanMs / 1000.0)}"
            )
            android.util.Log.d(
                "FirebaseControl",
                "putLogLoadOverTime2: ${DecimalFormat("#0.0").format(quickWithDbMs / 1000.0)}"
            )
            FirebaseAnalytics.getInstance(AppContextHolder.getContext())
                .logEvent("load_all_file_time_final", bundle)
            // Set after logging, so a later call skips both the library load and this event.
            DocScanner.ready = true
        }
    }
}
