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
            // A set flag removes the file from the favourites, otherwise it is added
            if (params.isDir) {
                dao.deleteFavorite(favoriteFile)
            } else {
                dao.insertFavorite(favoriteFile)
            }
        }
    }
}
