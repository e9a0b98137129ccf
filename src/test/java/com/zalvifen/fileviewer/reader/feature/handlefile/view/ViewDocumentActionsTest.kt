/*
 * Drives the document viewer through its own controls under Robolectric. Each test builds a file
 * in a temporary folder and opens the viewer on it with open(). It then clicks a button or an
 * options-sheet row and checks what results: the started intent, the dialog shown, a stored
 * setting or a print job. open() adds each controller to opened so close() can tear every one down
 * after the test. It also waits for pages and advances the main looper 1.6 s before returning, so
 * later clicks land after the viewer's delayed work. PrintService replaces PrintManager only for
 * the print test and collects jobs in a companion list, which that test clears first.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SwitchCompat
import app.dialogs.JumpPageDialog
import app.dialogs.OptionBottomDialog
import app.dialogs.SetDefaultAppDialog
import app.settings.AppSettings
import app.documents.MenuOptions
import app.ui.PdfPrintAdapter
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.slide.SlideActivity
import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import t2support.Docs
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The viewer's own actions, each from the viewer opened on a file the test makes. */
@RunWith(RobolectricTestRunner::class)
class ViewDocumentActionsTest {
    /**
     * Calls T3Files.storage() before every test, ahead of any viewer being built.
     */
    @Before
    fun storage() = T3Files.storage()

    /**
     * A fresh folder for each test that JUnit deletes afterwards, so tests can reuse names such as
     * notes.txt or letter.docx without clashing.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Every controller a test built, kept so close() can shut them down even when an assertion
     * fails midway.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * Pauses, stops and destroys each controller in turn. runCatching swallows a throwing
     * lifecycle call so the remaining controllers are still closed.
     */
    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /** The viewer on [file], its pages shown and past the 1.5 s view count and the safe-click guard. */
    private fun open(file: File): ActivityController<ViewDocumentActivity> {
        // setup() takes the activity through create, start and resume in one call.
        val controller = Robolectric.buildActivity(ViewDocumentActivity::class.java, T3Files.docIntent(ViewDocumentActivity::class.java, file)).setup()
        opened.add(controller)
        // pageCount is only above 0 once the document has loaded, so waitUntil polls for it under
        // the given label.
        T3Files.waitUntil("the document's pages") { controller.get().pageCount > 0 }
        // Robolectric's main looper is paused, so delayed posts run only when time is advanced.
        // 1600 ms covers the 1.5 s named in the doc comment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return controller
    }

    /** 100 lines: 3 pages of the engine's 40 lines. */
    private fun text() = File(tmp.root, "notes.txt").apply { writeText((0 until 100).joinToString("\n") { "line $it" }) }

    /**
     * Writes a minimal presentation zip with one ppt/slides/slideN.xml entry per argument,
     * numbered from 1, each holding the argument as one text run. For example, pptx("Intro",
     * "Plan", "End") gives slide1.xml to slide3.xml.
     */
    private fun pptx(vararg slides: String) = File(tmp.root, "deck.pptx").apply {
        ZipOutputStream(FileOutputStream(this)).use { zip ->
            slides.forEachIndexed { i, s ->
                zip.putNextEntry(ZipEntry("ppt/slides/slide${i + 1}.xml"))
                zip.write("<p:sld><a:p><a:r><a:t>$s</a:t></a:r></a:p></p:sld>".toByteArray())
            }
        }
    }

    /** The viewer's options sheet, and its row at [index] (docx: keep screen on, share, rename, convert, information, bookmark, ...). */
    private fun optionRow(activity: ViewDocumentActivity, index: Int): View {
        // Clicks the more button on every call, so each use shows a fresh sheet. The index follows
        // that sheet's row order for the opened file's type.
        activity.findViewById<View>(R.id.btnMore).performClick()
        return Docs.row(Docs.shown<OptionBottomDialog>(activity).binding.list, index)
    }

    @Test
    fun jumpToPageTakesOnlyAPageNumberOfTheDocument() {
        val activity = open(text()).get()
        activity.findViewById<View>(R.id.btn_goto_page).performClick()
        val dialog = Docs.shown<JumpPageDialog>(activity)
        val b = dialog.binding

        // Empty, zero, one past the last page (the text file has 3) and a non-number must each
        // leave OK disabled.
        for (bad in listOf("", "0", "4", "x")) {
            b.edtPage.setText(bad)
            assertFalse("'$bad'", b.btnOk.isEnabled)
        }
        b.edtPage.setText("3")
        assertTrue(b.btnOk.isEnabled)
        b.btnOk.performClick()
        // Runs the queued main-looper work so the page change and dismissal happen before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("3 / 3", activity.tvPage.text.toString())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun slideshowStartsAtTheCurrentSlideAndTheViewerFollowsWhereItEnded() {
        val viewer = open(pptx("Intro", "Plan", "End")).get()
        // gotoPage takes a zero-based index, so 1 is the second slide, "Plan", which the slideshow
        // must start on.
        viewer.gotoPage(1)
        viewer.findViewById<View>(R.id.btnSlide).performClick()
        val started = shadowOf(viewer).nextStartedActivity
        assertEquals(SlideActivity::class.java.name, started.component!!.className)

        val show = Robolectric.buildActivity(SlideActivity::class.java, started).setup().get()
        val slide = show.findViewById<android.widget.TextView>(R.id.slide_text)
        assertEquals("Plan", slide.text.toString().trim())
        // A tap on the slide text moves one slide on, to "End", the third and last.
        slide.performClick()
        assertEquals("End", slide.text.toString().trim())
        // Advances the paused looper a second so the slide screen's delayed work runs before back
        // is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        show.findViewById<View>(R.id.ivBack).performClick()

        assertTrue(show.isFinishing)
        // On return the viewer shows the slide the show ended on (3 / 3) and is held in portrait.
        assertEquals("3 / 3", viewer.tvPage.text.toString())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.requestedOrientation)
    }

    @Test
    fun bookmarkInTheOptionsMakesTheDocumentAFavourite() {
        val docx = T3Files.docx(File(tmp.root, "letter.docx"), "Dear all")
        val activity = open(docx).get()

        // Row 5 is bookmark in the docx row order listed on optionRow.
        optionRow(activity, 5).performClick()

        // The favourite row does not appear at once, so the test polls until the favorite table
        // holds exactly this file's path.
        Docs.waitUntil("the favourite row") { Docs.column("SELECT path FROM favorite") == listOf(docx.path) }
        assertTrue(activity.docFile!!.isFavorite)
    }

    @Test
    fun keepScreenOnInTheOptionsIsTakenUpAtTheNextResume() {
        val controller = open(T3Files.docx(File(tmp.root, "letter.docx"), "Dear all"))
        // Reads the window flag on each call, so it reflects the current state of the same
        // activity.
        val keptOn = { controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        assertTrue(keptOn())
        // MenuOptions.keepScreenOn lives outside the activity, so its check is saved here and
        // restored in finally for later tests.
        val shown = MenuOptions.keepScreenOn.isCheck
        try {
            val row = optionRow(controller.get(), 0)
            // The switch is toggled and the row clicked. After both, the stored keepScreen setting
            // must be false.
            row.findViewById<SwitchCompat>(R.id.sw).performClick()
            row.performClick()
            assertFalse(AppSettings.getUserData().keepScreen)

            // The window flag is expected to change only after a pause and resume, not at the
            // click itself.
            controller.pause().resume()
            assertFalse(keptOn())
        } finally {
            MenuOptions.keepScreenOn.isCheck = shown
        }
    }

    /** The system print service as the app reaches it: the jobs it is handed. */
    @Implements(PrintManager::class)
    class PrintService {
        /**
         * One list shared by all shadow instances. The print test clears it before opening the
         * viewer.
         */
        companion object {
            val jobs = ArrayList<Pair<String, PrintDocumentAdapter>>()
        }

        /**
         * Records the name and adapter instead of printing and returns null rather than a job.
         */
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs.add(name to adapter)
            return null
        }
    }

    @Test
    @Config(shadows = [PrintService::class])
    fun printHandsThePdfWithItsPageCountToThePrintService() {
        PrintService.jobs.clear()
        val activity = open(T3Files.pdf(File(tmp.root, "report.pdf"), 2)).get()

        // Row 7 is print in the pdf sheet's order.
        optionRow(activity, 7).performClick()

        // single() fails unless exactly one job reached the print service.
        val (name, adapter) = PrintService.jobs.single()
        assertEquals("report.pdf", name)
        // The adapter must be the app's PdfPrintAdapter, carrying the 2 pages the test pdf was
        // made with.
        assertEquals(2, (adapter as PdfPrintAdapter).pageCount)
    }

    @Test
    fun shareSendsTheFileThroughTheChooser() {
        val docx = T3Files.docx(File(tmp.root, "letter.docx"), "Dear all")
        val activity = open(docx).get()

        activity.findViewById<View>(R.id.btn_share).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content Uri under the app's provider authority rather than a plain file
        // Uri, with the file name at the end of its path.
        assertEquals("com.documentreader.documentviewer.office.provider", stream.authority)
        assertTrue(stream.path!!.endsWith("letter.docx"))
    }

    @Test
    fun editClosesTheViewerAndOpensTheDocumentInTheEditor() {
        val docx = T3Files.docx(File(tmp.root, "letter.docx"), "Dear all")
        val activity = open(docx).get()

        activity.findViewById<View>(R.id.btn_edit).performClick()

        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditDocumentActivity::class.java.name, edit.component!!.className)
        assertEquals(docx.path, edit.data!!.path)
        // The editor receives IS_EDIT set to true, and the viewer finishes itself instead of
        // staying beneath it.
        assertTrue(edit.getBooleanExtra("IS_EDIT", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoDefaultViewerTheSetDefaultDialogIsOfferedOnceADay() {
        val app = RuntimeEnvironment.getApplication()
        // Clears the intent filters of every activity the app declares, which gives the
        // no-default-viewer state the test name describes.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.forEach {
            shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName(app.packageName, it.name))
        }

        val first = open(text()).get()
        val dialog = Docs.shown<SetDefaultAppDialog>(first)
        assertEquals(app.getString(R.string.set_default_app_txt, app.getString(R.string.app_name_no_trans_wave)), dialog.binding.tvName.text.toString())
        // The time of showing is stored under last_time_show_default. The test waits for it before
        // opening a second viewer.
        Docs.waitUntil("the shown time") { app.getSharedPreferences("preference_file_key", 0).getLong("last_time_show_default", 0L) > 0L }

        // A second opening the same day finds the stored time, so no dialog is added.
        val second = open(text()).get()
        assertTrue(second.supportFragmentManager.fragments.none { it is SetDefaultAppDialog })
    }

    @Test
    fun snapshotSavesTheShownPageAndOpensItInTheSnapEditor() {
        val activity = open(text()).get()
        val page = activity.findViewById<View>(R.id.doc_inner_container)

        activity.findViewById<View>(R.id.btn_snap).performClick()

        // The editor is not started at the click, so the test polls peekNextStartedActivity (which
        // leaves the intent queued) before taking it.
        T3Files.waitUntil("the snap editor") { shadowOf(activity).peekNextStartedActivity() != null }
        val snap = shadowOf(activity).nextStartedActivity
        assertEquals(SnapDocActivity::class.java.name, snap.component!!.className)
        // The saved image must have the same width and height as the on-screen page container.
        val image = BitmapFactory.decodeFile(snap.data!!.path)
        assertEquals(page.width, image.width)
        assertEquals(page.height, image.height)
    }

    @Test
    fun aPdfSignedFromTheViewerIsSavedAsItsNameWithoutExtensionAndSignature() {
        val viewer = open(T3Files.pdf(File(tmp.root, "contract.pdf"), 2)).get()
        viewer.findViewById<View>(R.id.btn_signature).performClick()
        // The signing screen is built from the intent the viewer started and added to opened so
        // close() destroys it too.
        val sign = Robolectric.buildActivity(PdfSignViewActivity::class.java, shadowOf(viewer).nextStartedActivity).setup()
        opened.add(sign)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        sign.get().toolbarHelper.binding.endButton.performClick()

        // Signed copies go to SignaturePdf_Ex under the public Documents folder, so contract.pdf
        // becomes contract_signature.pdf.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignaturePdf_Ex")
        T3Files.waitUntil("the signed copy") { File(dir, "contract_signature.pdf").length() > 0 }
        // The folder must hold that one file and nothing else.
        assertEquals(listOf("contract_signature.pdf"), dir.list()!!.toList())
    }
}
