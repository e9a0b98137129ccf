/*
 * Tests the rows of the settings screen: the dark mode switch, the four rows that close settings
 * and start their screens from the home, the language and feedback rows, and Back while the
 * loading overlay shows. rowOf finds a row's view in the rcvData list by the item's index in
 * settingProvider.items. The dark mode test changes AppCompatDelegate's default night mode for the
 * whole process, so dayMode sets it back to MODE_NIGHT_NO after each test and later tests start in
 * day mode.
 */
package com.zalvifen.fileviewer.reader.feature.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.ScannedPdfsActivity
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun device() = StartTestWait.device()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private fun rowOf(screen: SettingActivity, item: Any): View {
        // An item that is missing from items gives index -1 here.
        return StartTestWait.row(screen.findViewById(R.id.rcvData), screen.settingProvider.items.indexOf(item))
    }

    @Test
    fun darkModeSwitchSavesAndAppliesNightMode() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val switch = rowOf(screen, screen.settingProvider.darkModeItem).findViewById<SwitchCompat>(R.id.sw)
        // The switch starts unchecked with fresh preferences. One click both saves is_dark_them
        // and switches the default night mode.
        assertFalse(switch.isChecked)
        switch.performClick()

        assertTrue(prefs.getBoolean("is_dark_them", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The next screen is dark, and its text reads light on it. (Only created: idling would run
        // the queued recreations of earlier tests' screens, which Robolectric can't redo.)
        val next = Robolectric.buildActivity(SettingActivity::class.java).create().get()
        // A background luminance under 0.1 means a near-black window, and text over 0.6 reads
        // light; white, for example, has luminance 1.0.
        assertTrue(Color.luminance((next.window.decorView.background as ColorDrawable).color) < 0.1f)
        assertTrue(Color.luminance(next.findViewById<TextView>(R.id.tvVersion).currentTextColor) > 0.6f)
    }

    @Test
    fun fromTheHomeItsFirstFourRowsCloseItAndStartTheirScreensFromTheHome() {
        H1Home.allFiles(true)
        val home = H1Home.home()
        val rows = home.settingProvider
        // Each call opens settings again from the home's button, builds SettingActivity from the
        // intent the home started and clicks one row, so every row is tested on its own settings
        // screen.
        fun click(item: Any): SettingActivity {
            H1Home.click(home.binding.btnToSetting) // the home's Settings button
            val screen = Robolectric.buildActivity(SettingActivity::class.java, StartTestWait.started(home, SettingActivity::class.java)).setup().get()
            H1Home.click(rowOf(screen, item))
            return screen
        }

        val first = click(rows.fileManagerItem)
        // The file manager row finishes settings. The home, not settings, then asks for a document
        // with ACTION_OPEN_DOCUMENT for a result, and the row's label is the file_manager string.
        assertTrue(first.isFinishing)
        assertEquals(home.getString(R.string.file_manager), rowOf(first, rows.fileManagerItem).findViewById<TextView>(R.id.tvContent).text)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(home).nextStartedActivityForResult.intent.action)
        click(rows.screenshotItem)
        // Screenshots open DetailActivity with bundle_id_screen set to 6; the default of -1 makes
        // a missing extra fail.
        assertEquals(6, StartTestWait.started(home, DetailActivity::class.java).getIntExtra("bundle_id_screen", -1))
        click(rows.scanToPdfItem)
        // The scanner's request reaches the home as an intent sender request later, so it is
        // polled for rather than read at once.
        StartTestWait.until("the scanner's request") { shadowOf(home).lastIntentSenderRequest != null }
        click(rows.scannedPdfItem)
        StartTestWait.started(home, ScannedPdfsActivity::class.java)
    }

    // Rule: Back leaves the screen, but not while its loading overlay shows.
    @Test
    fun backLeavesUnlessTheLoadingOverlayShows() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val overlay = screen.findViewById<View>(R.id.cslLoad)
        // The overlay's visibility is set directly, so only its view state decides whether Back is
        // taken.
        overlay.visibility = View.VISIBLE
        H1Home.back(screen)
        assertFalse(screen.isFinishing)
        overlay.visibility = View.GONE
        H1Home.back(screen)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun languageAndFeedbackRowsOpenTheirScreens() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        rowOf(screen, screen.settingProvider.languageItem).performClick()
        val language = StartTestWait.started(screen, LanguageActivity::class.java)
        // Opened from settings, the language screen gets is_start_app false; the default of true
        // makes a missing extra fail.
        assertFalse(language.getBooleanExtra("is_start_app", true))

        rowOf(screen, screen.settingProvider.feedbackItem).performClick()
        StartTestWait.started(screen, FeedbackActivity::class.java)
    }
}
