package app.tool

import android.net.Uri
import app.dialogs.CompressLoadingFragment
import app.documents.DisplayNameFetcher
import app.documents.DocScanner
import app.eventbus.EventBusHolder
import app.filetools.ToolType
import app.launch.DocumentUtils
import app.view.ViewUtils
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
    // Every tool except PDF compression opens the result directly; compression shows a screen
    // comparing sizes instead.
    if (activity.viewModel.selectedTool?.type != ToolType.PDF_COMPRESS) {
        DocumentUtils.openDocFile(activity, DocScanner.toDocFile(file.element), 0, true, 62)
    } else {
        // This is null when no file is selected, and the null goes into the bundle.
        val sizeCompressed = activity.viewModel.selectedFile?.let {
            ViewUtils.getFileSize(it)
        }
        val args = bundleOf(
            "uri_new_file" to Uri.fromFile(file.element),
            "file_origin" to activity.viewModel.selectedDoc!!,
            "size_file_origin" to activity.viewModel.originalSize,
            "size_file_compressed" to sizeCompressed
        )
        DocumentUtils.launchInActivityScope(
            activity,
            CompressLoadingFragment().apply {
                arguments = args
            })
    }
    // Runs after either branch, so a rescan follows every save.
    DocScanner.startScan(true)
    val uri = Uri.fromFile(file.element)
    // The lookup runs on the IO dispatcher to keep it off the main thread; its result goes into
    // SaveAsEvent.
    val path = withContext(Dispatchers.IO) {
        app.documents.DisplayNameFetcher()
    }
    EventBusHolder.getBus().post(SaveAsEvent(path))
}
