/*
 * Covers how the viewer opens and reads documents: a docx, a text file, a broken docx, a plain pdf
 * and a password pdf, plus search and the subscription offer on leaving. open() builds the
 * activity, optionally restoring a saved Bundle, and waits until pageCount is above 0. Unlike the
 * actions tests, it does not advance time, so tests that need the delayed page restore or view
 * count idle the looper themselves. text() and the engine's 40 lines a page give 3 pages, and
 * labels such as "2 / 3" rest on that. Tests expecting a failure or a password prompt build the
 * activity directly, since open() would wait for pages that never come.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.app.AlertDialog
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.dialogs.ErrorDialogFragment2
import app.dialogs.JumpPageDialog
import app.remoteconfig.AdsRemoteConfig
import app.viewer.actions.MatchOptionListener
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import t2support.Docs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewDocumentActivityTest {
    /**
     * Calls T3Files.storage() before every test, before any viewer is built.
     */
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Without saved, the activity goes through setup(). With it, setup(saved) passes the Bundle
     * into creation and restore, as after a recreation.
     */
    private fun open(file: File, saved: Bundle? = null): ViewDocumentActivity {
        val controller = Robolectric.buildActivity(ViewDocumentActivity::class.java, T3Files.docIntent(ViewDocumentActivity::class.java, file))
        val activity = (if (saved == null) controller.setup() else controller.setup(saved)).get()
        T3Files.waitUntil("the document's pages") { activity.pageCount > 0 }
        return activity
    }

    /** A text file of 3 pages (the engine shows 40 lines a page); the given lines replace numbered ones. */
    private fun text(vararg lines: Pair<Int, String>): File {
        val all = MutableList(100) { "line $it" }
        lines.forEach { (n, s) -> all[n] = s }
        return File(tmp.root, "notes.txt").apply { writeText(all.joinToString("\n")) }
    }

    @Test
    fun opensADocxInTheEngineViewAndReportsItsPages() {
        val activity = open(T3Files.docx(File(tmp.root, "letter.docx"), "Hello docx", "Second paragraph"))

        assertEquals("1 / 1", activity.tvPage.text.toString())
        assertEquals("letter.docx", activity.tvTitle.text.toString())
        // find gathers the TextViews under the engine's container, and one must hold both
        // paragraphs.
        val shown = T3Files.find(activity.findViewById<ViewGroup>(R.id.doc_inner_container), TextView::class.java)
        assertTrue(shown.any { it.text.contains("Hello docx") && it.text.contains("Second paragraph") })
    }

    @Test
    fun restoresTheSavedPageAndCountsTheView() {
        // PAGE_SAVE is zero-based, so 2 is the third page.
        val activity = open(text(), Bundle().apply { putInt(ViewDocumentActivity.BundleConfig.PAGE_SAVE, 2) })
        // The saved page is not applied at once; the label shows the first page until the looper
        // is advanced.
        assertEquals("1 / 3", activity.tvPage.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))

        assertEquals("3 / 3", activity.tvPage.text.toString())
        // The same delay counts the view, taking view_file_count_x from 0 to 1.
        assertEquals(1L, activity.sharedPref.prefs.getLong("view_file_count_x", 0L))
    }

    @Test
    fun searchGoesToThePageWithTheTextHonouringWholeWordAndMatchCase() {
        val activity = open(text(45 to "Needles here", 85 to "a needle there"))
        val next = activity.findViewById<View>(R.id.search_next_1)
        activity.edtSearch.setText("needle")

        // With no options set, "needle" matches inside "Needles", so next lands on page 2.
        next.performClick()
        assertEquals("2 / 3", activity.tvPage.text.toString())

        activity.gotoPage(0)
        // Index 1 with a checked box is expected to turn on whole word. "Needles" then no longer
        // matches, and next goes on to the "needle" on page 3.
        MatchOptionListener(activity, CheckBox(activity).apply { isChecked = true }, 1).onClick(null)
        next.performClick()
        assertEquals("3 / 3", activity.tvPage.text.toString())

        activity.gotoPage(0)
        activity.edtSearch.setText("Needle")
        // Index 0 adds match case while whole word stays on. "Needle" fits neither "Needles" (not
        // whole) nor "needle" (case), so the page stays at 1.
        MatchOptionListener(activity, CheckBox(activity).apply { isChecked = true }, 0).onClick(null)
        next.performClick()
        assertEquals("1 / 3", activity.tvPage.text.toString())
    }

    @Test
    fun aDocumentTheEngineCannotOpenShowsTheErrorAndTheViewerClosesOnOk() {
        // Plain text under a .docx name is not a zip, so the engine cannot open it.
        val broken = File(tmp.root, "broken.docx").apply { writeText("not a zip") }
        // Built directly because open() would wait for pages that never appear.
        val activity = Robolectric.buildActivity(ViewDocumentActivity::class.java, T3Files.docIntent(ViewDocumentActivity::class.java, broken)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The error dialog is looked up by its simple class name as the fragment tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(ErrorDialogFragment2::class.java.simpleName) as ErrorDialogFragment2
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tv1).text.contains("not a document"))
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }

    /** The text of the page the engine shows. */
    private fun shownPage(activity: ViewDocumentActivity): String =
        T3Files.find(activity.findViewById<ViewGroup>(R.id.doc_inner_container), TextView::class.java).single().text.toString()

    @Test
    fun aPdfShowsItsPagesTextGoesToAPageAndItsSignatureButtonOpensTheSigningScreen() {
        val pdf = T3Files.pdf(File(tmp.root, "contract.pdf"), 2)
        val activity = open(pdf)

        assertEquals("1 / 2", activity.tvPage.text.toString())
        // The test pdf's pages read "Page N", and the container shows one page's text at a time.
        assertEquals("Page 1", shownPage(activity))
        // For a pdf the search button is not visible, while go-to-page is shown.
        assertNotEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_search).visibility)
        val gotoPage = activity.findViewById<View>(R.id.btn_goto_page)
        assertTrue(gotoPage.isShown)
        gotoPage.performClick()
        val jump = Docs.shown<JumpPageDialog>(activity)
        jump.binding.edtPage.setText("2")
        jump.binding.btnOk.performClick()
        assertEquals("2 / 2", activity.tvPage.text.toString())
        assertEquals("Page 2", shownPage(activity))

        activity.findViewById<View>(R.id.btn_signature).performClick()
        val sign = shadowOf(activity).nextStartedActivity
        assertEquals(PdfSignViewActivity::class.java.name, sign.component!!.className)
        // The signing screen gets the file Uri, and under "name" the file name without .pdf.
        assertEquals(Uri.fromFile(pdf), sign.data)
        assertEquals("contract", sign.getStringExtra("name"))
    }

    /** The password prompt showing, given [password] and answered OK. */
    private fun answerPassword(password: String) {
        // Takes the most recent AlertDialog, so each call answers whichever prompt is showing,
        // including one shown again after a wrong password.
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        T3Files.find(prompt.window!!.decorView, EditText::class.java).single().setText(password)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the looper so the password check and any reload run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPasswordPdfAsksForItsPasswordRefusesAWrongOneAndOpensWithTheRightOne() {
        val pdf = T3Files.pdf(File(tmp.root, "locked.pdf"), 2, password = "secret")
        val activity = Robolectric.buildActivity(ViewDocumentActivity::class.java, T3Files.docIntent(ViewDocumentActivity::class.java, pdf)).setup().get()
        // pageCount stays 0 while the prompt waits, which is why open() is not used here.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.pageCount)

        answerPassword("guess")
        // A wrong password shows the incorrect_password toast and leaves the document unopened.
        assertEquals(activity.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.pageCount)

        answerPassword("secret")
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(2, activity.pageCount)
        // the app took its PDF view's path for the document (loadPdfView), which the password reloaded
        assertTrue(activity.docOpened)
        val pdfView = activity.pdfView!!
        assertEquals(View.VISIBLE, pdfView.visibility)
        // The PDF view loads its own pages after the reload, so the test polls until it reports 2.
        T3Files.waitUntil("the PDF view's pages") { pdfView.pageCount == 2 }
        assertEquals("1 / 2", activity.tvPage.text.toString())

        activity.findViewById<View>(R.id.btn_goto_page).performClick()
        val jump = Docs.shown<JumpPageDialog>(activity)
        jump.binding.edtPage.setText("2")
        jump.binding.btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The PDF view's currentPage is zero-based, so page 2 on the label is index 1.
        assertEquals(1, pdfView.currentPage)
        assertEquals("2 / 2", activity.tvPage.text.toString())
    }

    @Test
    fun leavingAfterTheFifthCountedViewOnlineOffersTheSubscriptionOnceADay() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", 0)
        // setupPremium is global, so it is saved and restored in finally.
        val premium = AdsRemoteConfig.setupPremium
        AdsRemoteConfig.setupPremium = true
        try {
            fun viewAndLeave(): Intent? {
                // Each round sets the count to 4 first, so the view counted after 1.6 s brings it
                // to 5.
                prefs.edit().putLong("view_file_count_x", 4L).commit()
                val activity = open(text())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
                assertEquals(5L, prefs.getLong("view_file_count_x", 0L))
                activity.onBackPressed()
                assertTrue(activity.isFinishing)
                return shadowOf(activity).nextStartedActivity
            }

            // The first leave at 5 views starts the subscription screen and leaves the count at 1.
            assertEquals(LifeTimeSubscriptionActivity::class.java.name, viewAndLeave()!!.component!!.className)
            assertEquals(1L, prefs.getLong("view_file_count_x", 0L))
            // The second round, on the same day, reaches 5 again but starts no activity.
            assertEquals(null, viewAndLeave())
        } finally {
            AdsRemoteConfig.setupPremium = premium
        }
    }
}
