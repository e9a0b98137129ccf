/*
 * Deletes the sheet's file, recursively for a directory. On success it suspends on
 * DocScanner.updateFavorite; on failure it shows a toast. A file that no longer exists goes
 * straight to dismiss.
 */
package app.dialogs

import android.widget.Toast
import app.documents.DocScanner
import com.documentreader.documentviewer.office.R
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun DocFileDetailDialog.deleteDocFile() {

    // docFile.file must be non-null, or !! throws before anything is deleted.
    val file = File(docFile.file!!)

    if (file.exists()) {

        val result = if (file.isDirectory){  file.deleteRecursively()} else { file.delete() }

        if (result){
            suspendCoroutineUninterceptedOrReturn { DocScanner.updateFavorite(docFile, true, it) }
        }else{
            Toast.makeText(requireContext(),getString(R.string.delete_files_failed), Toast.LENGTH_SHORT).show()
        }
    }

    dismiss()

}
