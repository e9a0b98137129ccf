package app.pickfile

import app.documents.CheckStoragePermission
import app.documents.DocScanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Coroutine body of [ToolListFragment]: runs the [CheckStoragePermission] block
 * for the fragment's context on the dispatcher [j0_2.b].
 */
@Suppress("UNCHECKED_CAST")
suspend fun prepareFiles(fragment: ToolListFragment) {
    val scanner = DocScanner.INSTANCE
    // requireContext throws IllegalStateException if the fragment is not attached.
    val context = fragment.requireContext()
    // withContext suspends the caller until the CheckStoragePermission block finishes on j0_2.b.
    // The cast is unchecked and fails only when invoked.
    withContext(Dispatchers.IO, CheckStoragePermission(context, null) as suspend CoroutineScope.() -> Any?)
}
