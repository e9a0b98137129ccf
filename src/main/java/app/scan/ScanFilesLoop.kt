/*
 * Deletes each given file in turn, suspending on each DeleteDocFile call, then shows the empty
 * state on the main thread. A null list deletes nothing.
 */
package app.scan

import app.documents.DeleteDocFile
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageDetailActivity.scanFilesLoop(files: List<DocFile>?) {
    for (imgFile in files.orEmpty()) {
        DeleteDocFile(imgFile, false, null).invokeSuspend(Unit)
    }
    withContext(Dispatchers.Main) {
        showEmpty()
    }
}
