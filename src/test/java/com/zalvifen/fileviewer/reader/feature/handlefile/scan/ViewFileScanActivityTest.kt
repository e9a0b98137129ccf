/*
 * Opens ViewFileScanActivity on a folder of generated PNGs, either as picked images (type 1) or
 * behind the scanner delegate (type 0). The tests drive it through Done, the quality sheet and
 * Create, then read the started result intent and check where the PDF was written and how many
 * pages it has. waitFor is the common sync point: it polls a condition while advancing the main
 * looper and giving background threads real time. The scanner's pages folder is passed through a
 * system property, which tearDown clears.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan

import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.dialogs.RewardAdDialog
import app.settings.AppSettings
import app.ui3.DeleteConfirmDialog
import app.ui3.QualityBottomDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvifen.fileviewer.reader.data.model.Image
import com.zalvifen.fileviewer.reader.manipulation.model.UserReward
import com.documentreader.documentviewer.office.R
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import com.lowagie.text.pdf.PdfReader
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.ResultScanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowEnvironment
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The scan screen: pages from the scanner stand-in or picked images become a PDF (ImagePdfJob). */
@RunWith(RobolectricTestRunner::class)
class ViewFileScanActivityTest {
    @Before
    fun storage() {
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() {
        // Cleared after every test, so a scanner folder set by one test does not leak into the
        // next.
        System.clearProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Polls for up to 30 s of wall-clock time; each round advances the main looper by 200 ms of
     * virtual time and sleeps 20 ms of real time. It returns a final done() call, so a condition
     * that turns true on the last pass still counts; callers assert the result.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        return done()
    }

    private fun images(dir: File, count: Int): File {
        dir.mkdirs()
        for (i in 1..count) {
            // Page i is 60 + i px wide (61, 62, …) and 80 px high.
            val image = BufferedImage(60 + i, 80, BufferedImage.TYPE_INT_RGB)
            ImageIO.write(image, "png", File(dir, "page$i.png"))
        }
        return dir
    }

    private fun controller(type: Int, dir: File) = Robolectric.buildActivity(ViewFileScanActivity::class.java,
        ViewFileScanActivity.emptyRange.createIntent(RuntimeEnvironment.getApplication(), type, dir.path)).setup()

    private fun start(type: Int, dir: File): ViewFileScanActivity = controller(type, dir).get()

    /**
     * Returns the first attached fragment of type T, or null when none is showing.
     */
    private inline fun <reified T : Fragment> ViewFileScanActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Done, pick a quality row, create. */
    private fun create(activity: ViewFileScanActivity, qualityRow: Int) {
        activity.findViewById<android.view.View>(R.id.btnDone)!!.performClick()
        assertTrue(waitFor { activity.shown<QualityBottomDialog>() != null })
        val sheet = activity.shown<QualityBottomDialog>()!!
        sheet.requireView().findViewById<android.view.View>(qualityRow)!!.performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.btnCreate)!!.performClick()
    }

    /** Creates the PDF; returns the result screen's intent (or null). */
    private fun finish(activity: ViewFileScanActivity, qualityRow: Int): Intent? {
        create(activity, qualityRow)
        var started: Intent? = null
        waitFor {
            // nextStartedActivity takes each intent off the queue, so intents for other screens
            // are dropped. The elvis keeps the first ResultScanActivity match, so a later empty
            // poll cannot overwrite it with null.
            started = started ?: shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ResultScanActivity::class.java.name }
            started != null
        }
        return started
    }

    /**
     * Returns the PDF's page count and closes the reader.
     */
    private fun pages(path: String) = PdfReader(path).run { numberOfPages.also { close() } }

    @Test
    fun imagesBecomeAnImageToPdfFileWithOnePagePerImage() {
        val activity = start(1, images(tmp.newFolder("picked"), 2))
        assertTrue(waitFor { activity.adapter.images.size == 2 })

        val result = finish(activity, R.id.rlRegular)!!
        val pdf = File(result.getStringExtra("bundle_pdf_scan")!!)
        // At regular quality, picked images go to DataConverted/PdfFiles with the "Image_to_Pdf "
        // prefix.
        assertEquals(File(Environment.getExternalStorageDirectory(), "DataConverted/PdfFiles"), pdf.parentFile)
        assertTrue(pdf.name, pdf.name.startsWith("Image_to_Pdf ") && pdf.name.endsWith(".pdf"))
        assertEquals(2, pages(pdf.path))
    }

    @Test
    fun afterARotationThePagesStillBecomeThePdf() {
        val dir = images(tmp.newFolder("picked"), 2)
        val controller = controller(1, dir)
        assertTrue(waitFor { controller.get().adapter.images.size == 2 })

        // recreate destroys the activity and builds a new one; controller.get() then returns the
        // new instance, whose adapter may not be set yet, hence the safe calls.
        controller.recreate()
        assertTrue(waitFor { controller.get().adapter?.images?.size == 2 })
        val result = finish(controller.get(), R.id.rlRegular)!!
        assertEquals(2, pages(result.getStringExtra("bundle_pdf_scan")!!))
    }

    @Test
    fun scannerPagesFromTheFolderBecomeAScanPdf() {
        // Points the scanner at a folder of three images for this test.
        System.setProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY, images(tmp.newFolder("camera"), 3).path)
        val activity = start(0, tmp.newFolder("scan"))
        assertTrue(waitFor { activity.adapter != null })

        activity.findViewById<android.view.View>(R.id.btnAddMoreScan)!!.performClick()
        // The add-more button launches the scanner through an IntentSender, and the shadow records
        // the request.
        assertTrue(waitFor { shadowOf(activity).lastIntentSenderRequest != null })
        val request = shadowOf(activity).lastIntentSenderRequest
        val scannerIntent = shadowOf(activity).nextStartedActivity
        assertEquals(GmsDocumentScanningDelegateActivity::class.java.name, scannerIntent.component?.className)
        val scanner = Robolectric.buildActivity(GmsDocumentScanningDelegateActivity::class.java, scannerIntent).setup().get()
        // The delegate activity's result is fed back under the request's code, as the system would
        // return it.
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertTrue(waitFor { activity.adapter.images.size == 3 })

        // At medium quality, scanner pages go to DataConverted/ScanPdf with the "PDF_Scan "
        // prefix, one page per image.
        val result = finish(activity, R.id.rlMedium)!!
        val pdf = File(result.getStringExtra("bundle_pdf_scan")!!)
        assertEquals(File(Environment.getExternalStorageDirectory(), "DataConverted/ScanPdf"), pdf.parentFile)
        assertTrue(pdf.name, pdf.name.startsWith("PDF_Scan ") && pdf.name.endsWith(".pdf"))
        assertEquals(3, pages(pdf.path))
    }

    @Test
    fun highQualityForAnUnpaidUserOpensTheRewardDialogAndMakesNoPdf() {
        // The day's rewards, as the main screen stores them at the app's start.
        AppSettings.saveUserReward(UserReward("today", 20))
        val activity = start(1, images(tmp.newFolder("picked"), 1))
        assertTrue(waitFor { activity.adapter.images.size == 1 })

        create(activity, R.id.rlHigh)

        // The reward dialog must appear. Five more 200 ms idles then give time for any start,
        // after which neither a started screen nor a PDF may exist. listFiles returns null for a
        // missing folder, so isNullOrEmpty covers both that case and an empty folder.
        assertTrue(waitFor { activity.shown<RewardAdDialog>() != null })
        repeat(5) { idle() }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(File(Environment.getExternalStorageDirectory(), "DataConverted/PdfFiles").listFiles().isNullOrEmpty())
    }

    @Test
    fun pagesGoneFromDiskBeforeDoneGiveTheFailToastAndNoResult() {
        val dir = images(tmp.newFolder("picked"), 2)
        val activity = start(1, dir)
        assertTrue(waitFor { activity.adapter.images.size == 2 })
        // The files are deleted after the adapter has loaded them, so only the conversion finds
        // them missing.
        dir.listFiles()!!.forEach { it.delete() }

        create(activity, R.id.rlRegular)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.convert_fail_do) })
        // generateSequence drains every queued started intent until null; none may be for the
        // result screen.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == ResultScanActivity::class.java.name })
    }

    @Test
    fun deletingASelectedPageRemovesItsImageAndCountsTheRest() {
        val activity = start(1, images(tmp.newFolder("picked"), 3))
        assertTrue(waitFor { activity.adapter.images.size == 3 })
        val list = activity.findViewById<RecyclerView>(R.id.rcvData)!!
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(1) != null })
        val removed = (activity.adapter.images[1] as Image).url

        // A long press selects page 1. Delete then opens the confirm dialog, whose own delete
        // button completes it.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.image)!!.performLongClick()
        idle()
        activity.findViewById<android.view.View>(R.id.btnDelete)!!.performClick()
        assertTrue(waitFor { activity.shown<DeleteConfirmDialog>() != null })
        activity.shown<DeleteConfirmDialog>()!!.requireView().findViewById<android.view.View>(R.id.btnDelete)!!.performClick()

        assertTrue(waitFor { activity.adapter.images.size == 2 })
        assertFalse(File(removed).exists())
        // The counter shows the label, a space and the remaining count: 3 pages minus 1 gives "…
        // 2".
        assertEquals(activity.getString(R.string.total_pages) + " 2", activity.findViewById<TextView>(R.id.tvTotalPage)!!.text.toString())
    }
}
