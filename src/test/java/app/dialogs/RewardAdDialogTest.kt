/*
 * Walks an unpaid user from the home's scan button through the document scanner, the scanned-page
 * view and the high-quality option to the reward dialog, then checks each way out of it. The
 * scanner's pages come from PNG files in a temporary folder named by a system property, which is
 * cleared after each test. Robolectric does not launch the started activities, so each one is
 * built by hand from the intent the previous screen started, and the scanner's result is fed back
 * to the home. noPdfAndUnpaid is the shared check that no scan PDF was written, no result screen
 * was started and vip stayed false.
 */
package app.dialogs

import android.os.Environment
import app.dialog.scan.ScanOptionDialogFragment
import app.ui3.QualityBottomDialog
import com.documentreader.documentviewer.office.R
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.ResultScanActivity
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The reward dialog that gates the high-quality scan PDF for an unpaid user, reached from the home's scan. */
@RunWith(RobolectricTestRunner::class)
class RewardAdDialogTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun noPages() {
        // System properties last for the whole JVM, so clearing this one keeps later tests from
        // reading this test's pages.
        System.clearProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY)
    }

    /**
     * Assigned inside highQualityFromTheHomeScan, so that must run before scan is used.
     */
    private lateinit var scan: ViewFileScanActivity

    /** Home -> scan -> camera scan (the scanner stand-in gives 2 pages) -> done -> high quality. */
    private fun highQualityFromTheHomeScan() {
        val pages = tmp.newFolder("camera")
        // Writes two 60 by 80 RGB images; the later wait expects exactly 2 pages.
        for (i in 1..2) ImageIO.write(BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", File(pages, "p$i.png"))
        System.setProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY, pages.path)
        H1Home.allFiles(true)
        val home = H1Home.home()
        H1Home.click(home.binding.btnScan)
        H1Home.click(H1Home.shown<ScanOptionDialogFragment>(home).binding.btnScan)
        // The scan request goes out as an intent-sender request, which the shadow records once it
        // has been posted; this loop waits for it.
        StartTestWait.until("the scanner's request") { shadowOf(home).lastIntentSenderRequest != null }
        val request = shadowOf(home).lastIntentSenderRequest
        // The delegate activity is built from the intent the home started. Its result code and
        // data are then passed back under the original request code, as if the scanner had
        // returned.
        val scanner = Robolectric.buildActivity(GmsDocumentScanningDelegateActivity::class.java,
            StartTestWait.started(home, GmsDocumentScanningDelegateActivity::class.java)).setup().get()
        shadowOf(home).callOnActivityResult(request.requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        scan = Robolectric.buildActivity(ViewFileScanActivity::class.java, StartTestWait.started(home, ViewFileScanActivity::class.java)).setup().get()
        // The page adapter fills asynchronously, so the test waits until both pages are present.
        StartTestWait.until("the scanned pages") { scan.adapter?.images?.size == 2 }

        H1Home.click(scan.findViewById(R.id.btnDone))
        val quality = H1Home.shown<QualityBottomDialog>(scan).requireView()
        // High quality is chosen on the quality sheet before Create is pressed.
        H1Home.click(quality.findViewById(R.id.rlHigh))
        H1Home.click(quality.findViewById(R.id.btnCreate))
    }

    private fun rewardDialog(): RewardAdDialog {
        highQualityFromTheHomeScan()
        // The dialog is looked up on the scan screen, not on the home.
        return H1Home.shown<RewardAdDialog>(scan)
    }

    private fun noPdfAndUnpaid() {
        // Ten 200 ms idles give 2 s of main-looper time, so any PDF save posted on the main thread
        // would have run.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        // isNullOrEmpty covers both a missing folder, for which listFiles returns null, and an
        // empty one.
        assertTrue(File(Environment.getExternalStorageDirectory(), "DataConverted/ScanPdf").listFiles().isNullOrEmpty())
        // Every started intent is drained, so a ResultScanActivity start anywhere in the queue is
        // caught, not only the latest one.
        var next = shadowOf(scan).nextStartedActivity
        while (next != null) {
            assertFalse(next.component?.className == ResultScanActivity::class.java.name)
            next = shadowOf(scan).nextStartedActivity
        }
        assertFalse(H1Home.prefs.getBoolean("vip", false))
    }

    @Test
    fun buyOpensTheSubscriptionAndGivesNoPdf() {
        val dialog = rewardDialog()
        H1Home.click(dialog.binding.btnBuy)
        StartTestWait.started(scan, LifeTimeSubscriptionActivity::class.java)
        noPdfAndUnpaid()
    }

    @Test
    fun watchingWithNoAdToShowGivesNoPdf() {
        val dialog = rewardDialog()
        assertTrue(dialog.binding.tvWatch.isEnabled)
        H1Home.click(dialog.binding.tvWatch)
        // The test waits for the dialog to close after the tap, then checks that nothing was
        // produced.
        StartTestWait.until("the dialog to close") { scan.supportFragmentManager.fragments.none { it is RewardAdDialog } }
        noPdfAndUnpaid()
    }

    @Test
    fun aTapWhileTheAdStillLoadsKeepsTheOfferOpen() {
        val dialog = rewardDialog()
        // Setting isLoading makes the tap find a load still running, and the dialog must then stay
        // added.
        dialog.rewardInter.isLoading = true // the ad's load has not answered yet
        H1Home.click(dialog.binding.tvWatch)
        repeat(5) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        assertTrue(dialog.isAdded)
        noPdfAndUnpaid()
    }

    // Rule: a paid user (set by the test) gets the high-quality PDF with no dialog.
    @Test
    fun aPaidUserGetsTheHighQualityPdfStraightAway() {
        H1Home.prefs.edit().putBoolean("vip", true).commit()
        highQualityFromTheHomeScan()
        StartTestWait.started(scan, ResultScanActivity::class.java, 30)
        assertTrue(scan.supportFragmentManager.fragments.none { it is RewardAdDialog })
        // Exactly one file in ScanPdf means one PDF was written for the two pages.
        assertEquals(1, File(Environment.getExternalStorageDirectory(), "DataConverted/ScanPdf").listFiles()!!.size)
    }
}
