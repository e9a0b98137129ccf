package com.zalvifen.fileviewer.reader.common.ads.appopen

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.databinding.FragmentDocDetailBinding
import app.loader2.AppUtils
import app.ui2.DocListAdapter
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import app.documents.DocTypes
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import t2support.Docs
import java.io.File
import java.time.Duration

/** The app-open ad when the user comes back to the app. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    @Before
    fun fresh() {
        process(Lifecycle.Event.ON_RESUME) // the app in the foreground from its launch on
        AppUtils.isLoading = false
        AppUtils.totalCount = 0
        H1Home.freshScanner()
        H1Home.allFiles(true)
        Docs.pdf(File(Docs.dir("H5Open"), "open.pdf"))
    }

    /** From the launcher to the PDF list (the home's PDF card), the home left behind it. */
    private fun pdfList(): ActivityController<DetailActivity> {
        val home = H1Home.controller()
        val grid = home.get().binding.rcvData
        StartTestWait.row(grid, (grid.adapter as DocListAdapter).items.indexOfFirst { it.value === DocTypes.PDF }).performClick()
        val intent = StartTestWait.started(home.get(), DetailActivity::class.java)
        val list = Robolectric.buildActivity(DetailActivity::class.java, intent).setup()
        home.pause().stop()
        StartTestWait.until("the list loaded") { loading(list.get()).visibility == View.GONE }
        return list
    }

    @After
    fun background() = process(Lifecycle.Event.ON_STOP)

    private fun loading(list: DetailActivity): View = list.findViewById(R.id.cslLoad)

    /**
     * The process's foreground and background, as androidx.startup's ProcessLifecycleInitializer makes
     * ProcessLifecycleOwner report them on a device (Robolectric runs no startup initializer: it stays INITIALIZED).
     */
    private fun process(event: Lifecycle.Event) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user leaves the app (home button) and comes back to the same screen. */
    private fun leaveAndComeBack(list: ActivityController<DetailActivity>) {
        list.pause().stop()
        process(Lifecycle.Event.ON_STOP)
        list.restart().start()
        process(Lifecycle.Event.ON_START)
        list.resume()
    }

    @Test
    fun withNoFillTheLoadingCoverGoesWithinFiveSecondsAndTheScreenIsUsable() {
        val list = pdfList()
        leaveAndComeBack(list)
        assertEquals(View.VISIBLE, loading(list.get()).visibility) // waiting for the app-open ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, loading(list.get()).visibility) // AppActivity drops back presses while it shows
    }

    @Test
    fun anOfflineOrPaidUserComingBackGetsNoAppOpenAd() {
        val list = pdfList()
        val connectivity = shadowOf(list.get().getSystemService(ConnectivityManager::class.java))
        val online = list.get().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        leaveAndComeBack(list)
        assertEquals(View.GONE, loading(list.get()).visibility)

        connectivity.setActiveNetworkInfo(online)
        H1Home.prefs.edit().putBoolean("vip", true).commit()
        leaveAndComeBack(list)
        assertEquals(View.GONE, loading(list.get()).visibility)
    }
}
