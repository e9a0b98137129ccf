/*
 * Hands each page string to InjectDataCoroutine on the main dispatcher, then runs
 * LoadFileCoroutine once after all pages.
 */
package app.hwp.viewer

import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HwpPagesLoader(private val pages: List<String>, private val activity: HWPDocumentViewerActivity) {

    suspend fun load() {
        // Pages go in list order, each awaited before the next; an empty list goes straight to
        // LoadFileCoroutine.
        for (page in pages) {
            withContext(Dispatchers.Main, InjectDataCoroutine(activity, page, null) as suspend CoroutineScope.() -> Unit)
        }

        withContext(Dispatchers.Main, LoadFileCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }

}
