/*
 * Seeds the three visit times that the home reads from preference_file_key, builds
 * MainDocumentActivity, and checks the discount event state it writes back. When time_3 is three
 * hours ago the event is running: about 21 h remain, the banner shows and the discount dialog
 * opens. When time_3 is more than a day ago, the home resets time_3 and the event state, and shows
 * neither the banner nor the dialog.
 */
package com.zalvifen.fileviewer.reader.manipulation

import android.content.Context
import android.os.Looper
import android.view.View
import app.dialogs.DiscountDialog
import com.zalvifen.fileviewer.reader.StartTestWait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home's discount event: it runs for a day after the third daily visit, with a countdown and its dialog. */
@RunWith(RobolectricTestRunner::class)
class DiscountCountdownTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val now = System.currentTimeMillis()

    @Before
    fun device() = StartTestWait.device()

    private fun home(time3: Long): MainDocumentActivity {
        // time_1 and time_2 are fixed at 3 and 2 days back, so the tests differ only in time_3.
        prefs.edit().putLong("time_1", now - 3 * day).putLong("time_2", now - 2 * day).putLong("time_3", time3).commit()
        val home = Robolectric.buildActivity(MainDocumentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun aRunningEventCountsDownItsDayAndOffersTheDiscount() {
        val home = home(now - 3 * 60 * 60 * 1000L)
        assertEquals(1, prefs.getInt("event_state", 0))
        val left = prefs.getLong("count_down_event", 0)
        // 24 h − 3 h = 75,600,000 ms is the most that can be left. The minute subtracted for the
        // lower bound allows for clock time passing between now and the home's own reading of the
        // clock.
        assertTrue("$left ms left", left in (day - 3 * 60 * 60 * 1000L - 60_000)..(day - 3 * 60 * 60 * 1000L))
        assertEquals(View.VISIBLE, home.binding.lnGroupDiscount.visibility)
        assertTrue(home.supportFragmentManager.fragments.any { it is DiscountDialog })
    }

    @Test
    fun aDayAfterTheThirdVisitTheCycleStartsAgainWithoutTheBanner() {
        val home = home(now - day - 60_000)
        // The reset writes 0 to time_3, which is why the default here is -1: 0 only passes if the
        // home actually wrote it.
        assertEquals(0L, prefs.getLong("time_3", -1))
        assertEquals(0, prefs.getInt("event_state", -1))
        assertEquals(View.GONE, home.binding.lnGroupDiscount.visibility)
        assertTrue(home.supportFragmentManager.fragments.none { it is DiscountDialog })
    }
}
