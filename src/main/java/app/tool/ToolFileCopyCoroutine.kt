/*
 * Copies the view model's output file onto the ref's destination, overwriting it. It then records
 * the output file's path under each document type's extension and runs ToolFileSaveCoroutine on
 * the main dispatcher.
 */
package app.tool

import app.documents.DocTypes
import app.io.FileListUtils
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun ToolFileCopyCoroutine(
    activity: ToolFileActivity,
    file: Ref.ObjectRef<File>
) {
    activity.viewModel.outputFile!!.copyTo(file.element!!, true)
    for (md in DocTypes.allTypes) {
        FileListUtils.addPathToList(
            md.getExtensionFile(),
            activity.viewModel.outputFile?.let { it.path }
        )
    }
    withContext(Dispatchers.Main) {
        ToolFileSaveCoroutine(activity, file)
    }
}
