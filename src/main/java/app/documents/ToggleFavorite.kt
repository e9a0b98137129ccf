/*
 * Persists the favorite flag already set on the DocFile: a favorite gets the current time, goes to
 * the front of DocScanner.recentDocs and is inserted into the favorite table, otherwise it is
 * removed from both and its time cleared; then PostDocFileEventCoroutine runs on the main
 * dispatcher.
 */
package app.documents

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleFavorite(private val file: DocFile, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val currentFile = file
        if (currentFile.isFavorite) {
            currentFile.timeFavorite = System.currentTimeMillis()
            // Index 0 puts the newest favorite first, matching the time-descending order
            // LoadFileLists reads.
            DocScanner.recentDocs.add(0, currentFile)
            DocScanner.getFavoriteDao().insertFavorite(
                FavoriteFile(
                    currentFile.file,
                    currentFile.timeFavorite
                )
            )
        } else {
            DocScanner.recentDocs.remove(currentFile)
            DocScanner.getFavoriteDao().deleteFavorite(
                FavoriteFile(currentFile.file)
            )
            currentFile.timeFavorite = 0L
        }
        withContext(Dispatchers.Main, PostDocFileEventCoroutine(currentFile, null) as suspend CoroutineScope.() -> Any?)
    }
}
