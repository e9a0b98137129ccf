/*
 * Runs a filter pass on the IO dispatcher unless loading is already shown, so overlapping requests
 * are dropped rather than queued.
 */
package app.scan

import com.zalvifen.fileviewer.reader.data.model.Filter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScanViewModel.loadImagesTask(filter: Filter) {
    if (loadingState.value != true) {
        showLoading()
        withContext(Dispatchers.IO) {
            filterImagesTask(filter)
        }
    }
}
