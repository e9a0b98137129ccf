package app.documents

import com.zalvifen.fileviewer.reader.data.model.RecentFile
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocScanner.AddRecentFile(docFile: DocFile) {
    // If the file is already first, returns early without refreshing accessTime.
    if (!recentRecords.isEmpty() && this.recentRecords[0].path == docFile.path) return
    // Removing before re-adding at index 0 keeps one entry per file.
    recentRecords.remove(docFile)
    docFile.accessTime = System.currentTimeMillis()
    recentRecords.add(0, docFile)
    if (recentRecords.size > 40) {
        // Trims the list to 40, dropping the oldest entries from the end.
        while (recentRecords.size > 40) {
            recentRecords[recentRecords.size-1].apply {
                recentDao.insertRecent(RecentFile(this.path))
                recentRecords.remove(this)
            }
        }
    }
    recentDao.insertRecent(RecentFile(docFile.path))
    val dao = recentDao
    val recentFile = RecentFile(docFile.path, docFile.accessTime)
    // Store the entry inside a database transaction
    val database = dao.db
    database.b()
    database.c()
    try {
        dao.insertAdapter.D(recentFile)
        // Runs only if the insert succeeded; j() runs in every case.
        database.n()
    } finally {
        database.j()
    }
    withContext(Dispatchers.Main) {

    }
}
