/*
 * Follows the launcher's splash to wherever it leads. select_rule in preference_file_key decides
 * the path. Left at 0, a first run goes through LanguageActivity and the walkthrough, and the home
 * then finds select_rule set to 1. Set to 1, the splash finishes and starts the home directly.
 * Documents sent with ACTION_VIEW or ACTION_SEND ride along on the home's intent, and a viewed
 * file goes on to ViewDocumentActivity. Each screen is built with Robolectric from the intent the
 * previous screen started.
 */
package com.zalvifen.fileviewer.reader.manipulation

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity
import com.zalvifen.fileviewer.reader.manipulation.walk.WalkThoughtActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Before
    fun device() = StartTestWait.device()

    @get:Rule
    val tmp = TemporaryFolder()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    /**
     * Builds the splash and takes it through setup with the given intent, which is how a launch or
     * a sent document arrives.
     */
    private fun splash(intent: Intent) = Robolectric.buildActivity(SplashMainActivity::class.java, intent).setup().get()

    /**
     * Clicks and then idles the main looper, so work the click posts has run before the next
     * check.
     */
    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunGoesThroughLanguageAndWalkthroughToHome() {
        val toLanguage = StartTestWait.started(splash(Intent(Intent.ACTION_MAIN)), LanguageActivity::class.java)
        // The default is false, so only an explicit true passes. That marks this LanguageActivity
        // as the start-up one, not the one opened from the drawer.
        assertTrue(toLanguage.getBooleanExtra("is_start_app", false))
        // the splash's ads start-up fetches the remote config, whose defaults turn the walkthrough on
        StartTestWait.until("remote config") { prefs.getBoolean("show_walkthrough", false) }

        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        click(language, R.id.btn_done)
        val walk = Robolectric.buildActivity(WalkThoughtActivity::class.java,
            StartTestWait.started(language, WalkThoughtActivity::class.java)).setup().get()
        click(walk, R.id.btnNext)
        click(walk, R.id.btnNext)
        // After two taps on Next, the walkthrough shows its Start button.
        assertEquals(View.VISIBLE, walk.findViewById<View>(R.id.btnStart).visibility)
        click(walk, R.id.btnStart)

        val toHome = StartTestWait.started(walk, MainDocumentActivity::class.java)
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK // Exit leaves no walkthrough under it
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(newTask, toHome.flags and newTask)
        val home = Robolectric.buildActivity(MainDocumentActivity::class.java, toHome).setup().get()
        assertFalse(home.isFinishing)
        // Finishing the first run stores select_rule 1, the value that sends later runs straight
        // home.
        assertEquals(1, prefs.getInt("select_rule", 0))
    }

    @Test
    fun laterRunGoesStraightHome() {
        prefs.edit().putInt("select_rule", 1).commit()
        val start = splash(Intent(Intent.ACTION_MAIN))
        val toHome = StartTestWait.started(start, MainDocumentActivity::class.java)
        // The splash finishes, so it does not stay under the home.
        assertTrue(start.isFinishing)
        assertFalse(Robolectric.buildActivity(MainDocumentActivity::class.java, toHome).setup().get().isFinishing)
    }

    @Test
    fun documentSentWithViewReachesTheViewer() {
        prefs.edit().putInt("select_rule", 1).commit()
        val doc = tmp.newFile("note.txt").apply { writeText("hello from another app") }
        val sent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(doc), "text/plain")

        val toHome = StartTestWait.started(splash(sent), MainDocumentActivity::class.java)
        // The sent URI reaches the home unchanged as the intent's data.
        assertEquals(Uri.fromFile(doc), toHome.data)
        val home = Robolectric.buildActivity(MainDocumentActivity::class.java, toHome).setup().get()
        val toViewer = StartTestWait.started(home, ViewDocumentActivity::class.java)
        assertTrue(toViewer.data.toString().endsWith("note.txt"))
    }

    @Test
    fun documentsSentWithSendOpenTheLastOne() {
        prefs.edit().putInt("select_rule", 1).commit()
        val first = Uri.fromFile(tmp.newFile("a.pdf"))
        val last = Uri.fromFile(tmp.newFile("b.pdf"))
        val sent = Intent(Intent.ACTION_SEND).setType("application/pdf")
        // Two URIs sent in clipData. The home's intent carries the last one.
        sent.clipData = ClipData.newRawUri("docs", first).apply { addItem(ClipData.Item(last)) }

        assertEquals(last, StartTestWait.started(splash(sent), MainDocumentActivity::class.java).data)
    }
}
