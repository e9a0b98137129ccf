/*
 * Checks when the home shows RemoveAdDialogFragment after interstitials. The test writes the
 * user-data and interstitial flags directly, then brings the home back to the foreground with
 * H1Home.returnTo. The flags are set after the home is built, so the check happens on return
 * rather than at creation. The second test reuses one controller: it shows the offer, presses it,
 * sets the same state again and confirms there is no second show. It then clears
 * lastTimeShowRemoveAdDialog and sets vip to test the paid case on its own.
 */
package app.dialogs

import app.settings.AppSettings
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's remove-ads offer after a day's interstitials. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdDialogTest {
    @After
    fun noPendingInterstitial() {
        InterstitialManager.pendingShow = false // a static: other tests share it
    }

    /** The state after the day's interstitials: two shown, the last one just closed. */
    private fun afterInterstitials() {
        // All three fields are written back in one save, so the home reads them together on
        // return.
        AppSettings.saveUserData(AppSettings.getUserData().apply { isFirstOpenApp = false; countInterShow = 2; isShowDialogRemoveAd = true })
        InterstitialManager.pendingShow = true
    }

    @Test
    fun removeAdsOpensTheSubscriptionAndTheUserStaysUnpaid() {
        val controller = H1Home.controller()
        val home = controller.get()
        afterInterstitials()
        H1Home.returnTo(controller)
        // Pressing the label starts the subscription screen and closes the offer, but nothing sets
        // vip.
        H1Home.press(H1Home.shown<RemoveAdDialogFragment>(home).binding.label)
        StartTestWait.started(home, LifeTimeSubscriptionActivity::class.java)
        assertTrue(home.supportFragmentManager.fragments.none { it is RemoveAdDialogFragment })
        assertFalse(H1Home.prefs.getBoolean("vip", false))
    }

    // Rules: once a day only; never for a paid user (set by the test).
    @Test
    fun notTwiceADayNorForAPaidUser() {
        val controller = H1Home.controller()
        val home = controller.get()
        afterInterstitials()
        H1Home.returnTo(controller)
        // The first offer is pressed on its frame, and the same state is then set up again to try
        // a second show in the same day.
        H1Home.press(H1Home.shown<RemoveAdDialogFragment>(home).binding.frame)
        afterInterstitials()
        H1Home.returnTo(controller)
        assertTrue(home.supportFragmentManager.fragments.none { it is RemoveAdDialogFragment })

        // Clearing the last show time lifts the once-a-day block, so in the final check only the
        // vip flag can keep the dialog away.
        AppSettings.saveUserData(AppSettings.getUserData().apply { lastTimeShowRemoveAdDialog = 0L })
        afterInterstitials()
        H1Home.prefs.edit().putBoolean("vip", true).commit()
        H1Home.returnTo(controller)
        assertTrue(home.supportFragmentManager.fragments.none { it is RemoveAdDialogFragment })
    }
}
