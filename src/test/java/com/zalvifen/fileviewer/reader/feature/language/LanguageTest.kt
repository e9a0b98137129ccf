/*
 * Drives the language picker under Robolectric and checks what a choice leaves behind: the code
 * saved in the shared preferences, the intent that starts the home, and the locale that later
 * screens take their strings from. Each test builds LanguageActivity from an intent whose
 * is_start_app extra is false when the picker is opened from settings and true on the first run.
 * The first test builds the home and a settings screen after Done to read their French text. The
 * second turns show_walkthrough off first, so Done goes straight to the home.
 */
package com.zalvifen.fileviewer.reader.feature.language

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.language.LanguageContent
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @Before
    fun device() = StartTestWait.device()

    @Test
    fun choosingALanguageSavesItAndTheNextScreenIsInIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("is_start_app", false)
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // Finds French by the locale's language code, not by row position, so reordering the list
        // doesn't move the target. Items whose value isn't a LanguageContent give null and never
        // match; no match at all gives -1.
        val french = screen.adapter.items.indexOfFirst { (it.value as? LanguageContent)?.locale?.language == "fr" }
        StartTestWait.row(screen.findViewById(R.id.rec_setting), french).performClick()
        screen.findViewById<View>(R.id.btn_done).performClick()
        // Idling runs whatever the Done click posted to the main thread before the preferences and
        // started activities are read.
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
        assertEquals("fr", prefs.getString("language_setting", null))
        val toHome = StartTestWait.started(screen, MainDocumentActivity::class.java)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK // Exit leaves no language screen under it
        // Masking keeps only these two flags, so other flags on the home intent don't fail the
        // check.
        assertEquals(newTask, toHome.flags and newTask)
        val next = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A SettingActivity built after the choice has fr as its first configuration locale, so
        // the choice reaches screens created later.
        assertEquals("fr", next.resources.configuration.locales[0].language)

        // The home shows French: its tabs and its drawer's rows (values-fr).
        val home = Robolectric.buildActivity(MainDocumentActivity::class.java, toHome).setup().get()
        assertEquals("Récents", home.binding.tabSelector.getTabAt(0)!!.text)
        // The drawer's language row is found by the item's index in settingProvider.items.
        val row = StartTestWait.row(home.binding.navigationRv, home.settingProvider.items.indexOf(home.settingProvider.languageItem))
        assertEquals("Langue", row.findViewById<TextView>(R.id.tvContent).text)
    }

    @Test
    fun onTheFirstRunWithoutWalkthroughNextGoesHome() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("show_walkthrough", false).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("is_start_app", true)
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.btn_done).performClick()
        StartTestWait.started(screen, MainDocumentActivity::class.java)
    }
}
