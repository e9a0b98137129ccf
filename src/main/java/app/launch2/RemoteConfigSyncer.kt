/*
 * Suspends until PreloadNativeAdCoroutine, run on the IO dispatcher, finishes; same steps as
 * RemoteConfigFetcher.fetch.
 */
package app.launch2

import app.nativead.PreloadNativeAdCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteConfigSyncer {

    suspend fun sync() {
        withContext(Dispatchers.IO) {
            PreloadNativeAdCoroutine(null).invoke(this, null)
        }
    }
}
