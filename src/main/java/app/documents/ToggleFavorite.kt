package app.documents

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleFavorite(private val file: DocFile) {
    suspend fun run() {
        val currentFile = file
        // A true isFavorite adds the file at the front, matching the newest-first database order.
        if (currentFile.isFavorite) {
            currentFile.favoriteTime = System.currentTimeMillis()
            DocScanner.favorites.add(0, currentFile)
            DocScanner.getFavoriteDao().insertFavorite(
                FavoriteFile(
                    currentFile.path,
                    currentFile.favoriteTime
                )
            )
        } else {
            DocScanner.favorites.remove(currentFile)
            // The row passed for deletion carries only the path; favoriteTime is reset afterwards.
            DocScanner.getFavoriteDao().deleteFavorite(
                FavoriteFile(currentFile.path)
            )
            currentFile.favoriteTime = 0L
        }
        withContext(Dispatchers.Main, UpdateDocFileCoroutine(currentFile, null))
    }
}
