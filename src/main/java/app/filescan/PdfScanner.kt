/*
 * Walks a directory tree depth first and turns each file whose extension ends in "pdf", in any
 * case, into a FileRecord added to the caller's list. Before each record is added, checkFavorite
 * looks its path up in the favorites DAO on the IO dispatcher.
 */
package app.filescan

import app.data.dao.FavoriteDao
import app.filemodel.FileRecord
import app.favorite.PdfSyncOp
import com.zalvifen.fileviewer.reader.data.model.FavoriteFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Recursively collects PDF files and marks the ones stored as favorites.
 */
class PdfScanner(@JvmField val cacheRepository: FavoriteDao) {

    suspend fun scanDirectory(results: ArrayList<FileRecord>, file: File){
        if (!file.isDirectory) {
            // The check is endsWith, not equals, so an extension such as "xpdf" matches too.
            if (file.extension.endsWith("pdf", true)) {
                val absolutePath = file.absolutePath
                val size = File(absolutePath).length()
                val record = FileRecord(absolutePath, size, false)
                checkFavorite(record)
                results.add(record)
            }
            return
        }
        // listFiles returns null when the directory can't be listed, and the scan then skips that
        // branch quietly.
        val children = file.listFiles() ?: return
        for (child in children) {
            scanDirectory(results, child)
        }
    }
    suspend fun checkFavorite(file: FileRecord){
        val result: FavoriteFile? = withContext(Dispatchers.IO) {
            cacheRepository.getByPath(file.path)
        }
        // The favorite result is kept in the isDir field: true when the DAO returned a row.
        file.isDir = result != null
    }


    @JvmField var pendingFiles = ArrayList<PdfSyncOp>()

}
