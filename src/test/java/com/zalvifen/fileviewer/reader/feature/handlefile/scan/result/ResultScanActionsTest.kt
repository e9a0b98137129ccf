/*
 * Builds a real scan result before each action test: two PNGs go through ViewFileScanActivity and
 * Create. The captured intent then starts ResultScanActivity after the scan screen is destroyed.
 * The tests click the result screen's buttons and check what each one leaves behind: the chooser
 * intent and the provider URI's bytes, the viewer's DocFile extra, the saved page images and the
 * store screen listing them, and the renamed file with the shown name and path. The controller is
 * kept in a field so @After can close the result screen.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.result

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.FileRenameDialog
import app.filemodel.FileItem
import app.ui2.DocListAdapter
import app.ui3.QualityBottomDialog
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.ScannedPdfsActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import com.google.android.material.tabs.TabLayout
import images.ImagesFragment
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The result screen after a scan: share, open, save the pages as images (into the scanned images store), rename the PDF. */
@RunWith(RobolectricTestRunner::class)
class ResultScanActionsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private var result: ActivityController<ResultScanActivity>? = null

    @Before
    fun storage() {
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    @After
    fun close() {
        result?.pause()?.stop()?.destroy()
    }

    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Two scanned pages made into a PDF on the scan screen, which then closes as on a device; the result screen opens. */
    private fun scanned(): ResultScanActivity {
        val pages = tmp.newFolder("scanned")
        // Page i is 40·i px wide, so the saved images' widths 40 and 80 reveal their order.
        for (i in 1..2) ImageIO.write(BufferedImage(40 * i, 60, BufferedImage.TYPE_INT_RGB), "png", File(pages, "page$i.png"))
        val intent = ViewFileScanActivity.emptyRange.createIntent(RuntimeEnvironment.getApplication(), 0, pages.path)
        val scan = Robolectric.buildActivity(ViewFileScanActivity::class.java, intent).setup()
        StartTestWait.until("the pages") { scan.get().adapter.images.size == 2 }
        idle(1200)
        scan.get().findViewById<View>(R.id.btnDone)!!.performClick()
        idle()
        val sheet = scan.get().supportFragmentManager.fragments.filterIsInstance<QualityBottomDialog>().single()
        // Create is clicked without choosing a quality row, so the sheet's preselected quality is
        // used.
        sheet.requireView().findViewById<View>(R.id.btnCreate)!!.performClick()
        val toResult = StartTestWait.started(scan.get(), ResultScanActivity::class.java, 30)
        scan.pause().stop().destroy()
        result = Robolectric.buildActivity(ResultScanActivity::class.java, toResult).setup()
        idle(1200)
        return result!!.get()
    }

    /**
     * The file name as the screen currently shows it.
     */
    private val ResultScanActivity.shownName get() = findViewById<TextView>(R.id.tvName)!!.text.toString()

    @Test
    fun shareSendsThePdfThroughTheAppsFileProvider() {
        val activity = scanned()
        activity.findViewById<View>(R.id.lnShare)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // Reading through the content resolver checks that the URI resolves to exactly the bytes
        // of scannedFile.
        val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertArrayEquals(activity.scannedFile!!.readBytes(), bytes)
    }

    @Test
    fun openShowsThePdfInTheViewer() {
        val activity = scanned()
        activity.findViewById<View>(R.id.btnOpen)!!.performClick()
        val viewer = StartTestWait.started(activity, ViewDocumentActivity::class.java)
        assertEquals(activity.scannedFile!!.path, viewer.getParcelableExtra<DocFile>("intent_doc_file")!!.file)
    }

    @Test
    fun savedImagesShowInTheScannedImagesStore() {
        val activity = scanned()
        activity.findViewById<View>(R.id.btnSaveImage)!!.performClick()
        idle()
        // The pages are saved as 1.png and 2.png, in a folder named after the PDF without its
        // extension.
        val dir = File(Environment.getExternalStorageDirectory(), "DataConverted/ScanImage/" + activity.scannedFile!!.nameWithoutExtension)
        assertEquals(listOf("1.png", "2.png"), dir.list()?.sorted())
        assertEquals(listOf(40, 80), listOf("1.png", "2.png").map { ImageIO.read(File(dir, it)).width })
        assertEquals(activity.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())

        // The scanned stores' images tab lists the saved pages' folder.
        val store = Robolectric.buildActivity(ScannedPdfsActivity::class.java, ScannedPdfsActivity.companion.newIntent(activity)).setup().get()
        idle(1200)
        // Tab index 1 is the store's second tab, where ImagesFragment lists folders.
        store.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        idle()
        val rows = store.supportFragmentManager.fragments.filterIsInstance<ImagesFragment>().single().requireView().findViewById<RecyclerView>(R.id.rv_images)!!
        // The adapter is cast as nullable because the list may not be populated yet; the wait ends
        // when it lists exactly the saved folder.
        StartTestWait.until("the saved folder in the store") {
            (rows.adapter as DocListAdapter?)?.items?.map { (it.value as FileItem).path } == listOf(dir.absolutePath)
        }
    }

    @Test
    fun renameMovesTheFileAndTheScreenShowsTheNewName() {
        val activity = scanned()
        val old = activity.scannedFile!!
        activity.findViewById<View>(R.id.ivPen)!!.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FileRenameDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.edt_name)!!.setText("Receipt")
        dialog.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()

        // The typed name gets ".pdf" appended.
        StartTestWait.until("the new name shown") { activity.shownName == "Receipt.pdf" }
        val renamed = File(old.parentFile, "Receipt.pdf")
        assertTrue(renamed.exists())
        assertFalse(old.exists())
        // The path label shows the absolute path, and scannedFile now points at the renamed file.
        assertEquals(renamed.absolutePath, activity.findViewById<TextView>(R.id.tvPathOutput)!!.text.toString())
        assertEquals(renamed.path, activity.scannedFile!!.path)
    }

    @Test
    fun anEmptyOrForbiddenNameCannotBeSavedAndATakenOneLeavesTheFile() {
        val activity = scanned()
        val pdf = activity.scannedFile!!
        // An existing Taken.pdf with other content, to check that a rename onto it changes neither
        // file.
        File(pdf.parentFile, "Taken.pdf").writeText("other")
        activity.findViewById<View>(R.id.tvName)!!.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<FileRenameDialog>().single()
        val name = dialog.requireView().findViewById<EditText>(R.id.edt_name)!!
        val ok = dialog.requireView().findViewById<View>(R.id.btn_ok)!!
        val error = dialog.requireView().findViewById<View>(R.id.tev_error)!!
        // The dialog opens prefilled with the current name without ".pdf".
        assertEquals(pdf.nameWithoutExtension, name.text.toString())

        // A blank name only disables OK and shows no error; each of the forbidden characters / : *
        // ? disables OK and shows the error.
        name.setText("  ")
        assertFalse(ok.isEnabled)
        assertEquals(View.GONE, error.visibility)
        for (bad in listOf("a/b", "a:b", "a*b", "a?b")) {
            name.setText(bad)
            assertFalse(bad, ok.isEnabled)
            assertEquals(bad, View.VISIBLE, error.visibility)
        }
        name.setText("Taken")
        // "Taken" passes the input checks; the clash is found only on OK, which shows the
        // files_exists toast and leaves both files and the shown name unchanged.
        assertTrue(ok.isEnabled)
        ok.performClick()
        idle()
        assertEquals(activity.getString(R.string.files_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(pdf.exists())
        assertEquals("other", File(pdf.parentFile, "Taken.pdf").readText())
        assertEquals(pdf.name, activity.shownName)
    }
}
