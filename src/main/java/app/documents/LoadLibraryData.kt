package app.documents

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLibraryData(
    private val source: Deferred<*>,
    private val owner: Ref.LongRef
) {
    suspend fun run() {
        withContext(Dispatchers.IO, ScanDocuments(null))
        // The Main step starts only after the IO scan returns.
        withContext(
            Dispatchers.Main,
            SaveRecentTimeCoroutine(source, owner, null)
        )
    }
}
