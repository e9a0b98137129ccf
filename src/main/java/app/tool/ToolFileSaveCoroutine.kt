/*
 * Shows the saved file to the user, rescans documents and announces the save. For any tool other
 * than PDF compression, the file is opened directly. PDF compression instead opens a
 * CompressLoadingFragment that carries the new file's URI, the original document, the view model's
 * progress and the output size. After either branch, a scan starts and the display name, fetched
 * on the IO dispatcher, is posted as a SaveAsEvent.
 */
package app.tool

import android.net.Uri
import app.dialogs.CompressLoadingFragment
import app.documents.DisplayNameFetcher
import kotlinx.coroutines.CoroutineScope
import app.documents.DocScanner
import app.eventbus.EventBusHolder
import app.filetools.ToolType
import app.launch.launchInActivityScope
import app.launch.openDocFile
import views.ViewUtils
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import events.SaveAsEvent
import androidx.core.os.bundleOf
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ToolFileSaveCoroutine(
    activity: ToolFileActivity,
    file: Ref.ObjectRef<File>
) {
    if (activity.viewModel.toolState?.type != ToolType.PDF_COMPRESS) {
        activity.openDocFile(DocScanner.toDocFile(file.element))
    } else {
        val sizeCompressed = activity.viewModel.outputFile?.let {
            ViewUtils.getFileSize(it)
        }
        // docFile must be non-null here, or the !! throws before the fragment is launched.
        val args = bundleOf(
            "uri_new_file" to Uri.fromFile(file.element),
            "file_origin" to activity.viewModel.docFile!!,
            "size_file_origin" to activity.viewModel.progress,
            "size_file_compressed" to sizeCompressed
        )
        activity.launchInActivityScope(
            CompressLoadingFragment().apply {
                arguments = args
            })
    }
    DocScanner.INSTANCE.startScan(true)
    val uri = Uri.fromFile(file.element)
    val path = withContext(Dispatchers.IO, DisplayNameFetcher(uri, null) as suspend CoroutineScope.() -> Any?) as String
    EventBusHolder.getBus().post(SaveAsEvent(path))
}
