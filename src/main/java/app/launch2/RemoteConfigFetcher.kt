/*
 * Runs PreloadNativeAdCoroutine on the IO dispatcher and suspends until it finishes.
 */
package app.launch2

import app.nativead.PreloadNativeAdCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigFetcher {

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            PreloadNativeAdCoroutine(null).invoke(this, null)
        }
    }
}
