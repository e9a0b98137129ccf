package com.zalvifen.fileviewer.reader.feature.setting

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity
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

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun device() = StartTestWait.device()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private fun rowOf(screen: SettingActivity, item: Any): View {
        return StartTestWait.row(screen.findViewById(R.id.rcvData), screen.settingProvider.items.indexOf(item))
    }

    @Test
    fun darkModeSwitchSavesAndAppliesNightMode() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val switch = rowOf(screen, screen.settingProvider.darkModeItem).findViewById<SwitchCompat>(R.id.sw)
        assertFalse(switch.isChecked)
        switch.performClick()

        assertTrue(prefs.getBoolean("is_dark_them", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageAndFeedbackRowsOpenTheirScreens() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        rowOf(screen, screen.settingProvider.languageItem).performClick()
        val language = StartTestWait.started(screen, LanguageActivity::class.java)
        assertFalse(language.getBooleanExtra("is_start_app", true))

        rowOf(screen, screen.settingProvider.feedbackItem).performClick()
        StartTestWait.started(screen, FeedbackActivity::class.java)
    }
}
