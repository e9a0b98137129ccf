/*
 * Initializes MobileAds with the splash activity, runs InitAdsCoroutine on the main dispatcher,
 * then registers a ScreenInvoker with AdsRemoteConfig, in that order.
 */
package app.launch2

import app.ui2.ScreenInvoker
import app.remoteconfig.AdsRemoteConfig
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashAdsInitializer(
    private val activity: SplashMainActivity,
    private val app: App
) {

    suspend fun initialize() {
        MobileAds.initialize(activity)

        withContext(Dispatchers.Main) {
            InitAdsCoroutine(null).invoke(this, null)
        }

        // Registration happens only after InitAdsCoroutine has returned.
        AdsRemoteConfig.register(ScreenInvoker(app, 26))
    }
}
