/*
 * Opens the current file as a document session, stores the file database and document on the view
 * model, and then schedules a SessionRunnable on the main looper with a target path ending in
 * ".pdf". Any exception along the way falls back to DocumentViewModel.launchLoad with the same
 * callback.
 */
package app.docviewer

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.editor.SessionRunnable
import com.artifex.solib.k_2
import com.artifex.sonui.editor.SODocSession
import com.artifex.sonui.editor.SOFileDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun pdfConversionCoroutine(
    vm: DocumentViewModel, activity: Activity, _currentFile: File, callback: ((Any?) -> Unit)?
) {
    try {
        vm.fileDatabase = SOFileDatabase.getDatabase()
        val document = k_2.a(activity, _currentFile.path)
        vm.soDocument = document
        val session = SODocSession(activity, document)
        session.open(_currentFile.path)
        val state = vm.fileDatabase.stateForPath(_currentFile.path, false)
        session.fileState = state
        // Path without its extension; a session with no internal path goes to the fallback below
        val basePath = session.fileState?.internalPath?.run {
            // For example, "/data/x/report.docx" becomes "/data/x/report". A path with no dot
            // makes lastIndexOf return -1, so substring throws and the catch block takes over.
            substring(0, lastIndexOf("."))
        } ?: throw IllegalStateException("No internal path")
        withContext(Dispatchers.IO) {
            // postDelayed returns at once, so this coroutine finishes about 2.5 seconds before
            // SessionRunnable runs on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(SessionRunnable(session, basePath + ".pdf", vm, callback, 1), 2500L)
        }
    } catch (e: Exception) {
        DocumentViewModel.launchLoad(vm, callback)
    }
}
