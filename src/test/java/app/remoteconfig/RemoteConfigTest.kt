/*
 * Fetches the remote config, waiting on the main looper for its callback, then checks what the
 * fetch leaves behind. That means default values written to the app's preferences and ad settings.
 * It also means an ad plan that AdsRemoteConfig.updateAdPlans() picks from the days since the user
 * data's firstOpenTime.
 */
package app.remoteconfig

import app.loader2.AppUtils
import app.settings.AppSettings
import com.zalvifen.fileviewer.reader.StartTestWait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private fun fetch() {
        var called = false
        AdsRemoteConfig.fetchRemoteConfig { called = true; Unit }
        // until() idles the main looper between checks and fails after 60 s.
        StartTestWait.until("the remote config callback") { called }
    }

    @Test
    fun defaultsReachThePreferencesAndTheAdPlans() {
        fetch()
        val prefs = AppSettings.getPreferences()
        assertTrue(prefs.getBoolean("show_walkthrough", false))
        assertTrue(prefs.getBoolean("show_language", false))
        assertFalse(prefs.getBoolean("show_inter_first_time_open", true))
        assertEquals(10000L, prefs.getLong("duration_until_preload_interstitial", 0))
        assertEquals(1L, prefs.getLong("hwp_icon", 0))
        assertTrue(AdsRemoteConfig.setupPremium)
        assertEquals(7L, AdsRemoteConfig.adPlanGap.gap_pl2_and_pl3)
        assertEquals(1, AppUtils.loadVersion)
        assertTrue(AdsRemoteConfig.findBannerAd("main").showBanner)
        assertEquals(5000L, prefs.getLong("min_time_gap_key", 0))
        assertEquals(120000L, prefs.getLong("interstitial_display", 0))
    }

    @Test
    fun theAdPlanFollowsTheDaysSinceTheFirstOpen() {
        fetch()
        val day = 24 * 60 * 60 * 1000L
        // Each first-open time lies whole days back plus one second, so it is just past the day
        // boundary: 2 days gives plan 1, 3 and 7 days give plan 2, and 8 days gives plan 3.
        val plans = listOf(2L, 3L, 7L, 8L).map { days ->
            AppSettings.saveUserData(AppSettings.getUserData().apply { firstOpenTime = System.currentTimeMillis() - days * day - 1000 })
            AdsRemoteConfig.updateAdPlans()
            AppUtils.loadVersion
        }
        assertEquals(listOf(1, 2, 2, 3), plans)
    }
}
