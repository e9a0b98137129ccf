/*
 * Checks that the home's banner ad depends on the "vip" preference. homeOnline builds the home and
 * calls onAvailable on every registered network callback with the active network. banners counts
 * AdViews in the view tree. An unpaid home must hold one banner. After "vip" is set to true, a new
 * home must hold none and hide its ad layout.
 */
package com.zalvifen.fileviewer.reader.manipulation

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.zalvifen.fileviewer.reader.StartTestWait
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaidNoAdsTest {
    @Before
    fun device() = StartTestWait.device()

    @After
    fun offline() { app.concurrent.FragmentDialogs.isNetworkAvailable = false } // a static: other tests' lists read it

    /** The home once the network is up (the default-network callback that AppActivity registers). */
    private fun homeOnline(): MainDocumentActivity {
        val home = Robolectric.buildActivity(MainDocumentActivity::class.java).setup().get()
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // The callbacks are told the network is available, and the looper is then idled so the ad
        // work they post runs.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * An AdView counts as 1 and its children are not searched. Other views count 0.
     */
    private fun banners(view: View): Int =
        if (view is AdView) 1 else (view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { banners(g.getChildAt(it)) } } ?: 0

    @Test
    fun aPaidUserGetsNoBannerWhereAnUnpaidOneGetsOne() {
        assertEquals(1, banners(homeOnline().window.decorView))

        // "vip" is written before the second home is built, so that home reads the paid state when
        // it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
            .edit().putBoolean("vip", true).commit()
        val paid = homeOnline()
        assertEquals(0, banners(paid.window.decorView))
        assertEquals(View.GONE, paid.binding.layoutAd.root.visibility)
    }
}
