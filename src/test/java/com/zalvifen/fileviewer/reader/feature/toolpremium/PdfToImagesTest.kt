/*
 * Drives the PDF-to-image tool of ToolFileActivity end to end on PDFs the test writes with
 * OpenPDF. The view model's input file is set directly, and runToolAction is called. The test then
 * polls until MultiImageFragment is resumed, and checks the PNG per page, the select-all, share
 * and save buttons, and the saved copy under DataConverted/ImageFiles. A second test unlocks a
 * password-protected PDF through FilePasswordDialog first, and expects that password on the tool's
 * input file before it converts.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialogs.FilePasswordDialog
import app.documents.DocScanner
import app.filetools.ToolFiles
import app.filebrowser.ConvertFolderFragment
import com.documentreader.documentviewer.office.R
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import feature.multiimage.MultiImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** PDF to images: each page rendered (pdfbox-android), written as PNG (ImageFileWriter), listed by MultiImageFragment to share or save. */
@RunWith(RobolectricTestRunner::class)
class PdfToImagesTest {
    /**
     * A getter rather than a stored value, so the path is read after setUp has added the emulated
     * external directory.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("emulated/0")
        // DocScanner's flags are shared by every test in the process, so both are reset to false
        // before each one.
        DocScanner.pending = false
        DocScanner.isLoading = false
    }

    private fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for up to 30 s of real time. Each pass advances the main looper 200 ms and sleeps 20
     * ms, so background threads can finish while posted main-thread work runs. Once the deadline
     * passes it throws an AssertionError that names what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle(200)
            Thread.sleep(20)
        }
    }

    /**
     * Writes a PDF with one paragraph, "Page i", on page i. For example, pages = 2 gives "Page 1"
     * and "Page 2", with a page break only before the second.
     */
    private fun pdf(name: String, pages: Int, password: String? = null): File {
        val file = File(storage, "in/$name").apply { parentFile!!.mkdirs() }
        val doc = Document()
        val writer = PdfWriter.getInstance(doc, FileOutputStream(file))
        // With a password, the file gets that user password, the owner password "owner", printing
        // allowed and standard 128-bit encryption, so opening it needs the password.
        if (password != null) writer.setEncryption(password.toByteArray(), "owner".toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        doc.open()
        for (i in 1..pages) {
            if (i > 1) doc.newPage()
            doc.add(Paragraph("Page $i"))
        }
        doc.close()
        return file
    }

    private fun start() = Robolectric.buildActivity(ToolFileActivity::class.java,
        ToolFileActivity.newToolIntent(RuntimeEnvironment.getApplication(), ToolFiles.pdfToImage)).setup().get()

    /** Runs the tool on the view model's file; returns the image list screen once shown. */
    private fun convert(activity: ToolFileActivity): MultiImageFragment {
        activity.runToolAction()
        // Waits until the image list screen is both added and resumed, not merely added.
        waitFor("the page images") { activity.supportFragmentManager.fragments.any { it is MultiImageFragment && it.isResumed } }
        idle()
        // single() fails if the manager holds no MultiImageFragment or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<MultiImageFragment>().single()
    }

    @Test
    fun eachPageBecomesAnImageThatIsSharedAndSaved() {
        val activity = start()
        // The input is set on the view model directly, skipping the file picker.
        activity.viewModel.docFile = DocScanner.toDocFile(pdf("deck.pdf", 2))
        val images = convert(activity)
        // Pages are named by their zero-based index, so a 2-page PDF gives 0.png and 1.png in the
        // fragment's folder.
        assertEquals(listOf("0.png", "1.png"), images.dirFile.list()!!.sorted())
        assertEquals(2, images.adapter.itemCount)

        // Nothing selected: share and save are off.
        assertTrue(!images.requireView().findViewById<View>(R.id.tvSave).isEnabled)
        images.requireView().findViewById<View>(R.id.tvSelectAll).performClick()
        idle()
        assertEquals(2, images.adapter.selectedItems.size)

        images.requireView().findViewById<View>(R.id.tvShare).performClick()
        // The chooser is read from the application's shadow, not the activity's, because the
        // fragment starts it through the application.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // The type comes from the first shared URI (the list itself is cleared after the start; a device parcels it first).
        assertEquals("image/png", share.type)

        // Lets main-thread work queued by the share click run before save is pressed.
        idle()
        images.requireView().findViewById<View>(R.id.tvSave).performClick()
        waitFor("the saved folder") { activity.supportFragmentManager.fragments.any { it is ConvertFolderFragment } }
        // single() requires exactly one folder under ImageFiles, and that folder holds the copied
        // page images.
        val saved = File(storage, "DataConverted/ImageFiles").listFiles()!!.single()
        assertEquals(listOf("0.png", "1.png"), saved.list()!!.sorted())
    }

    @Test
    fun aLockedPdfUnlockedInTheToolsConvertsWithItsPassword() {
        val activity = start()
        val locked = DocScanner.toDocFile(pdf("locked.pdf", 3, "secret"))
        // The dialog takes the locked file from its arguments under "doc_file_bundle".
        val dialog = FilePasswordDialog().apply { arguments = bundleOf("doc_file_bundle" to locked) }
        dialog.show(activity.supportFragmentManager, "password")
        idle()
        dialog.binding.edtName.setText("secret")
        dialog.requireView().findViewById<TextView>(R.id.btn_ok).performClick()
        // Done only when the dialog has gone and the view model's input carries the typed
        // password, not just when the OK click has happened.
        waitFor("the unlocked file taken as the tool's input") { !dialog.isAdded && activity.viewModel.docFile?.password == "secret" }

        // Three pages, so three images.
        assertEquals(3, convert(activity).dirFile.list()!!.size)
    }
}
