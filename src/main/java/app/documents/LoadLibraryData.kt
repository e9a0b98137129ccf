/*
 * Runs DocScanner2 on the IO dispatcher and, after it returns, SaveRecentTimeCoroutine on the main
 * dispatcher, passing it the scan's Deferred and the LongRef that LoadFileLists reads as
 * milliseconds.
 */
package app.documents

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLibraryData(
    private val source: Deferred<*>,
    private val owner: Ref.LongRef
) {
    suspend fun run() {
        withContext(Dispatchers.IO, DocScanner2(null) as suspend CoroutineScope.() -> Any?)
        withContext(
            Dispatchers.Main,
            SaveRecentTimeCoroutine(source, owner, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
