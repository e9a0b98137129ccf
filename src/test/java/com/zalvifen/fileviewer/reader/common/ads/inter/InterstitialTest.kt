/*
 * Drives the home screen's PDF card and checks that an interstitial ad never keeps the user from
 * the document list behind it. Each test plants state straight into InterstitialManager's static
 * fields (a loaded ad, the last-shown time), taps the card through tapPdfCard, then checks whether
 * the ad was shown and that DetailActivity starts with bundle_id_screen 3. LoadedAd records the
 * activity it was shown on and keeps the content callback the manager gives it, so a test can play
 * the ad's dismissal or show failure by hand. The static state is cleared before and after every
 * test, so no test depends on the run order.
 */
package com.zalvifen.fileviewer.reader.common.ads.inter

import android.app.Activity
import android.os.Looper
import app.loader2.AppUtils
import app.settings.AppSettings
import app.ui2.DocListAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import app.documents.DocTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Interstitials before a tool or a document list: the user is never stuck behind an ad. */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    /** A loaded interstitial as the SDK would hand it over (the stand-in never fills): it records its showing. */
    class LoadedAd : InterstitialAd() {
        /**
         * Holds the callback the manager sets through setFullScreenContentCallback; the tests call
         * it to play showing, dismissal or a failed show.
         */
        var callback: FullScreenContentCallback? = null
        /**
         * Stays null until show is called, so null after a tap means the manager held this ad
         * back.
         */
        var shownOn: Activity? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        /**
         * The paid-event listener is dropped and the response info is null: the ad carries nothing
         * beyond its showing.
         */
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun getResponseInfo(): ResponseInfo? = null
        /**
         * Only records the activity and draws nothing, so the callbacks fire only when a test
         * calls them.
         */
        override fun show(activity: Activity) { shownOn = activity }
    }

    /**
     * Runs noAd before each test as well, because a leftover ad, loading flag or timestamp would
     * change which path the tap takes.
     */
    @Before
    fun fresh() {
        noAd()
        H1Home.freshScanner()
        H1Home.allFiles(true)
    }

    /** The manager's state is static (it outlives a test): as a fresh process has it, no test-made ad left for others. */
    @After
    fun noAd() {
        // A lastShownTime of zero puts the last show far in the past, so the gap does not hold the
        // next ad back; a test that needs the gap sets it itself.
        InterstitialManager.interstitialAd = null
        InterstitialManager.loading = false
        InterstitialManager.pendingShow = false
        InterstitialManager.lastShownTime = 0
        // AppUtils.isLoading is reset too, because the show-failure test expects it to be false
        // once the ad is done.
        AppUtils.isLoading = false
        AppUtils.lastLoadTime = 0
    }

    /** The home's document-type grid: the PDF card. */
    private fun tapPdfCard(home: MainDocumentActivity) {
        val grid = home.binding.rcvData
        // Looks the card up by identity on DocTypes.PDF, so the tap hits the PDF card wherever it
        // sits in the grid.
        val position = (grid.adapter as DocListAdapter).items.indexOfFirst { it.value === DocTypes.PDF }
        StartTestWait.row(grid, position).performClick()
        // Idles the main looper so the work the click posts, the ad decision and any activity
        // start, has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withNoFillThePdfListBehindTheAdStillOpens() {
        val home = H1Home.home()
        // Waits for the load begun at start-up to end, so the failCount baseline read next is not
        // raised later by that first load.
        StartTestWait.until("the ad start-up's first load to end") { !InterstitialManager.loading }
        val failed = InterstitialManager.failCount
        tapPdfCard(home)
        val list = StartTestWait.started(home, DetailActivity::class.java)
        assertEquals(3, list.getIntExtra("bundle_id_screen", 0))
        // The tap asks for a fresh ad, and with no fill it fails once, so failCount ends exactly
        // one above the baseline.
        StartTestWait.until("the ad asked for at the tap to end in no fill") { InterstitialManager.failCount == failed + 1 }
    }

    @Test
    fun aLoadedAdIsShownFirstAndTheListOpensWhenTheUserIsBackButAPaidUserGetsNoAd() {
        // A controller, not a bare activity, so the test can pause and resume the home around the
        // ad.
        val controller = H1Home.controller()
        val home = controller.get()
        val ad = LoadedAd()
        // Planting the ad gives the manager a loaded one with no network load.
        InterstitialManager.interstitialAd = ad
        val shows = AppSettings.getUserData().countInterShow
        tapPdfCard(home)
        assertSame(home, ad.shownOn)
        assertNull(InterstitialManager.interstitialAd) // one show per loaded ad
        // countInterShow in the user data grows by one for each ad shown.
        assertEquals(shows + 1, AppSettings.getUserData().countInterShow)
        controller.pause() // the ad's screen covers the home
        // Plays the ad's life by hand: it shows, then the user dismisses it.
        ad.callback!!.onAdShowedFullScreenContent()
        ad.callback!!.onAdDismissedFullScreenContent()
        shadowOf(Looper.getMainLooper()).idle()
        // While the home is paused, dismissal does not start the list; it starts only once the
        // home is resumed.
        assertNull(shadowOf(home).nextStartedActivity)
        controller.resume()
        assertEquals(3, StartTestWait.started(home, DetailActivity::class.java).getIntExtra("bundle_id_screen", 0))

        // commit, unlike apply, writes the vip flag synchronously, so the next tap already reads
        // the user as paid.
        H1Home.prefs.edit().putBoolean("vip", true).commit()
        val paid = LoadedAd()
        InterstitialManager.interstitialAd = paid
        // Putting the last show out of the gap leaves the vip flag as the only thing that can hold
        // this ad back.
        InterstitialManager.lastShownTime = 0
        tapPdfCard(home)
        assertNull(paid.shownOn)
        // For a paid user the ad is kept loaded, not thrown away.
        assertSame(paid, InterstitialManager.interstitialAd)
        StartTestWait.started(home, DetailActivity::class.java)
    }

    @Test
    fun withinTheGapAfterAShownAdTheNextOneWaitsAndTheListOpensAtOnce() {
        val home = H1Home.home()
        InterstitialManager.lastShownTime = System.currentTimeMillis() - 1000 // an ad closed a second ago
        val ad = LoadedAd()
        InterstitialManager.interstitialAd = ad
        tapPdfCard(home)
        // Inside the gap the loaded ad is not shown.
        assertNull(ad.shownOn)
        assertSame(ad, InterstitialManager.interstitialAd) // kept for a later show
        // The list starts straight from the tap, with no dismiss callback needed.
        StartTestWait.started(home, DetailActivity::class.java)
    }

    @Test
    fun aLoadedAdThatFailsToShowStillLetsTheListOpen() {
        val home = H1Home.home()
        val ad = LoadedAd()
        InterstitialManager.interstitialAd = ad
        tapPdfCard(home)
        assertSame(home, ad.shownOn)
        // Plays the SDK reporting that the loaded ad could not be shown.
        ad.callback!!.onAdFailedToShowFullScreenContent(AdError(0, "Internal error", "com.google.android.gms.ads"))
        shadowOf(Looper.getMainLooper()).idle()
        // The failure path still has to start the list, or the user would be left on the home with
        // no ad and no list.
        StartTestWait.started(home, DetailActivity::class.java)
        assertEquals(false, AppUtils.isLoading) // later ads are not held back
    }
}
