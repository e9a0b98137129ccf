/*
 * Exercises the HWP viewer's search bar, zoom buttons, set-default dialog and read failure through
 * its views. Robolectric's WebView runs no script, so the tests check the javascript: URLs the
 * viewer loads and feed the page's replies in as console messages. ZoomRecorder is installed for
 * the whole class; it extends the WebView shadow and logs zoomIn and zoomOut calls into a shared
 * list, which the zoom test clears before clicking. open() writes a 64-byte file under the given
 * name, starts the viewer, waits for the page URL and idles a second. click() idles after each tap
 * so its effects are visible to the next assert.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import app.dialogs.SetDefaultAppDialog
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWebView
import state.LoadState
import java.io.File
import java.time.Duration

/** The HWP viewer's find, zoom and set-default jobs; Robolectric's WebView runs no script, so the calls are checked. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HwpViewerControlsTest.ZoomRecorder::class])
class HwpViewerControlsTest {
    /** Robolectric's WebView, also recording the zoom calls that the viewer makes. */
    @Implements(WebView::class)
    class ZoomRecorder : ShadowWebView() {
        /**
         * Replaces the WebView zoom call, recording "in" and reporting success.
         */
        @Implementation
        protected fun zoomIn(): Boolean { zooms.add("in"); return true }

        /**
         * Replaces the WebView zoom call, recording "out" and reporting success.
         */
        @Implementation
        protected fun zoomOut(): Boolean { zooms.add("out"); return true }

        /**
         * Shared across shadow instances and never reset by the shadow itself, so the test clears
         * it before the zoom clicks.
         */
        companion object { val zooms = ArrayList<String>() }
    }

    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, so each use fetches the application's preferences afresh.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", 0)

    private fun open(name: String): HWPDocumentViewerActivity {
        val file = File(tmp.root, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val intent = HWPDocumentViewerActivity.companion.newIntent(RuntimeEnvironment.getApplication(), file.absolutePath)
        val activity = Robolectric.buildActivity(HWPDocumentViewerActivity::class.java, intent).setup().get()
        T3Files.waitUntil("the page url") { activity.getViewModel().sixthState.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the safe-click guard
        return activity
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun findNextAndPreviousSendTheTypedTextToThePageAndZoomGoesToTheWebView() {
        val activity = open("paper.hwp")
        val bar = activity.getBinding()
        val web = shadowOf(bar.webView)
        // The endButton of loadingState opens the bar held in errorState.
        click(bar.loadingState.endButton)
        assertEquals(View.VISIBLE, bar.errorState.root.visibility)

        (bar.errorState.toolbar as android.widget.EditText).setText("say \"hi\"")
        // Typing sends the text to the page as a findNext call with its quotes escaped, so say
        // "hi" is passed as "say \"hi\"".
        T3Files.waitUntil("the search sent to the page") { web.lastLoadedUrl == "javascript:findNext(\"say \\\"hi\\\"\")" }
        // The page reports results as Flutter_Searcher(index,total), and (0,0) shows 0/0.
        bar.webView.webChromeClient!!.onConsoleMessage(ConsoleMessage("Flutter_Searcher(0,0)", "", 0, ConsoleMessage.MessageLevel.LOG))
        assertEquals("0/0", bar.errorState.title.text.toString())
        assertEquals(0.5f, bar.errorState.startIcon.alpha) // nothing found: next and previous dimmed
        // The index is shown one-based, so (0,3) reads 1/3, and the arrows return to full alpha.
        bar.webView.webChromeClient!!.onConsoleMessage(ConsoleMessage("Flutter_Searcher(0,3)", "", 0, ConsoleMessage.MessageLevel.LOG))
        assertEquals("1/3", bar.errorState.title.text.toString())
        assertEquals(1f, bar.errorState.searchView.alpha)

        // searchView acts as previous and startIcon as next, and each resends the same escaped
        // text.
        click(bar.errorState.searchView)
        assertEquals("javascript:findPrevious(\"say \\\"hi\\\"\")", web.lastLoadedUrl)
        click(bar.errorState.startIcon)
        assertEquals("javascript:findNext(\"say \\\"hi\\\"\")", web.lastLoadedUrl)

        click(bar.errorState.button1) // done: back to the toolbar
        assertEquals(View.GONE, bar.errorState.root.visibility)
        ZoomRecorder.zooms.clear()
        // button1 then button2 of loadingState must zoom in and then out, in that order.
        click(bar.loadingState.button1)
        click(bar.loadingState.button2)
        assertEquals(listOf("in", "out"), ZoomRecorder.zooms)
    }

    @Test
    fun withNoOtherViewerTheSetDefaultDialogComesOnceADayAndOtherwiseTheViewIsCounted() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.forEach {
            shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName(app.packageName, it.name))
        }
        // With every filter cleared, the first opening shows the dialog under tag
        // AsDefaultBottomDialog and stores when it was shown.
        val first = open("a.hwp")
        assertTrue(first.supportFragmentManager.findFragmentByTag("AsDefaultBottomDialog") is SetDefaultAppDialog)
        T3Files.waitUntil("the shown day") { prefs.getLong("last_time_show_default", 0L) > 0L }
        // Read after the first opening, so the check below measures only the second opening's
        // view.
        val counted = prefs.getLong("view_file_count_x", 0L)

        val second = open("b.hwp")
        assertTrue(second.supportFragmentManager.findFragmentByTag("AsDefaultBottomDialog") == null)
        // When no dialog is shown, the view is counted: one more than before.
        assertEquals(counted + 1, prefs.getLong("view_file_count_x", 0L))
    }

    @Test
    fun aFileThePageCannotReadShowsThePlaceholderAndIsReportedAsFailed() {
        val activity = open("broken.hwp")
        val bar = activity.getBinding()
        // The log is cleared so only events from the failure below are checked.
        ShadowLog.clear()
        // The page's failure message must set thirdState to ERROR, show bottomBar and make the
        // WebView invisible.
        bar.webView.webChromeClient!!.onConsoleMessage(ConsoleMessage("wavez-read-file-failed", "", 0, ConsoleMessage.MessageLevel.LOG))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadState.ERROR, activity.getViewModel().thirdState.value)
        assertEquals(View.VISIBLE, bar.bottomBar.visibility)
        assertEquals(View.INVISIBLE, bar.webView.visibility)
        // The failure is logged under tag FA as an open_hwp_failed event.
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging event: open_hwp_failed,") })
    }
}
