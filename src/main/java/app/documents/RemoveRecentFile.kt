package app.documents

import com.zalvifen.fileviewer.reader.data.model.RecentFile
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocScanner.RemoveRecentFile(docFile: DocFile) {
    recentRecords.remove(docFile)
    // Only the path is passed, as with entries trimmed in AddRecentFile.
    recentDao.insertRecent(RecentFile(docFile.path))
    withContext(Dispatchers.Main) {

    }
}
