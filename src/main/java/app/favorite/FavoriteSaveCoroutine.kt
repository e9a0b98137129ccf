package app.favorite

import app.filemodel.FileRecord
import com.zalvifen.fileviewer.reader.data.model.FavoriteFile

/**
 * The favourite is built from the record's path and the current time, and the same object is used
 * for both insert and delete.
 */
class FavoriteSaveCoroutine(private val context: ScannedPdfViewModel, private val params: FileRecord) {
    suspend operator fun invoke() {
        with(context.repository) {
            val favoriteFile = FavoriteFile(params.path, System.currentTimeMillis())
            val dao = cacheRepository
            // The flag is already flipped (ScannedPdfViewModel.toggleBookmark): a set flag adds the file to the
            // favourites, a cleared one removes it (it was read the other way: a bookmark was never stored).
            if (!params.isDir) {
                dao.deleteFavorite(favoriteFile)
            } else {
                dao.insertFavorite(favoriteFile)
            }
        }
    }
}
