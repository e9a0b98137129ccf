/*
 * Calls prepare on the content source first, then runs SplitRunner with the source and callback on
 * the IO dispatcher.
 */
package app.loader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupLoader(
    private val loader: ContentSource,
    private val block: (Any?) -> Unit
) {
    suspend fun run() {
        loader.prepare()
        withContext(
            Dispatchers.IO,
            SplitRunner(loader, block as Function1<Any?, Any?>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        )
    }
}
