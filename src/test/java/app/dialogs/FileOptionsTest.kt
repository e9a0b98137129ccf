/*
 * Makes a two-page PDF, scans it into the document lists, and drives a row's options sheet by
 * option index (0 share, 2 information, 3 print, 5 delete) as well as the viewer's more menu.
 * Printing is captured by a PrintManager shadow that records each job's adapter instead of
 * printing. The tests then call that adapter's layout and write steps themselves. Each test ends
 * by closing the screens the Docs helper opened.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.text.format.Formatter
import android.view.View
import app.dialog.scan.NavigationArgs
import app.documents.DocScanner
import app.documents.DocTypes
import app.documents.MenuOptions
import org.robolectric.shadows.ShadowToast
import app.pickfile.ToolListFragment
import app.filetools.ToolFiles
import app.ui.PdfPrintAdapter
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import t2support.Docs
import java.io.File
import java.time.Duration

/** The options sheet of a document list's row (PDF: share, rename, information, print, hidden, delete) and of the viewer. */
@RunWith(RobolectricTestRunner::class)
class FileOptionsTest {
    private lateinit var pdf: File

    @Before
    fun makeAndScan() {
        // Two pages, which the print layout test checks as pageCount.
        pdf = T3Files.pdf(File(Docs.dir("H2Options"), "report.pdf"), 2)
        // resultStatus as a process starts (an earlier test may have left an empty image list there, which made the first
        // commit's CheckStoragePermission flip scanStatus 1 -> 2 once more after each scan: the delete raced that reload).
        @Suppress("UNCHECKED_CAST")
        (DocScanner.resultStatus as androidx.lifecycle.MutableLiveData<Any?>).value = 0
        // Scanning after the reset puts the new PDF into the lists the tests read.
        Docs.scan()
    }

    /**
     * Runs after every test, including failed ones, so no screen is left open for the next test.
     */
    @After
    fun close() = Docs.closeAll()

    @Test
    fun informationShowsTheFilesNameSizeTypeAndPath() {
        val a = Docs.detail(3, 1)
        Docs.pickOption(a, 0, 2)

        val info = Docs.shown<InformationDialog>(a).binding
        assertEquals("report.pdf", info.tevName.text.toString())
        // The expected size uses the same Formatter and the activity's locale, so units and
        // rounding match.
        assertEquals(Formatter.formatFileSize(a, pdf.length()), info.tevSize.text.toString())
        assertEquals("pdf", info.tevExtension.text.toString())
        assertEquals(pdf.path, info.tevPath.text.toString())
    }

    @Test
    fun deleteOneRemovesTheFileItsRowAndItsRecentEntry() {
        val a = Docs.detail(3, 1)
        DocScanner.removeFile(a.favAdapter!!.dataSnapshot[0]) // opened once: a recent row
        DocScanner.toggleFlag(a.favAdapter!!.dataSnapshot[0]) // and starred: a favourite row
        // The recent and favourite writes land asynchronously, so the test waits for both rows
        // before deleting.
        Docs.waitUntil("the recent and favourite rows") {
            Docs.column("SELECT path FROM recent") == listOf(pdf.path) && Docs.column("SELECT path FROM favorite") == listOf(pdf.path)
        }

        Docs.pickOption(a, 0, 5)
        // Option 5 opens a confirmation, and the file is deleted only after its delete button.
        Docs.shown<DocFileDetailDialog>(a).binding.btnDelete.performClick()

        // The deletion and the list reloads complete asynchronously, so each effect is polled for.
        Docs.waitUntil("the file deleted") { !pdf.exists() }
        Docs.waitUntil("the row removed") { a.favAdapter!!.items.isEmpty() }
        Docs.waitUntil("the recent and favourite rows deleted") {
            Docs.column("SELECT path FROM recent").isEmpty() && Docs.column("SELECT path FROM favorite").isEmpty()
        }
        // Both the all-files list and the PDF type's list must have dropped the path.
        assertFalse(Docs.paths(DocScanner.files).contains(pdf.path))
        assertFalse(Docs.paths(DocTypes.PDF.files).contains(pdf.path))
    }

    /** The system print service as the app reaches it: the jobs it is handed. */
    @Implements(PrintManager::class)
    class PrintJobs {
        companion object {
            /**
             * Kept in the companion so the shadow Robolectric creates and the test share one list;
             * it outlives each test, so tests clear it first.
             */
            val adapters = ArrayList<Pair<String, PrintDocumentAdapter>>()
        }

        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            adapters.add(name to adapter)
            // Returning null means no real print job is created.
            return null
        }
    }

    @Test
    @Config(shadows = [PrintJobs::class])
    fun printLaysOutTheDocumentsPagesAndWritesThePdfToThePrintJob() {
        PrintJobs.adapters.clear()
        val a = Docs.detail(3, 1)
        Docs.pickOption(a, 0, 3)
        // single() also checks that choosing print made exactly one job.
        val adapter = PrintJobs.adapters.single().second as PdfPrintAdapter

        var info: PrintDocumentInfo? = null
        val attributes = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
        // Old attributes, cancellation signal and extras are null; the callback only records the
        // document info.
        adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(i: PrintDocumentInfo, changed: Boolean) { info = i }
        }, null)
        assertEquals("report.pdf", info!!.name)
        assertEquals(2, info!!.pageCount)

        val out = File(pdf.parentFile, "printed.bin")
        var written: Array<PageRange>? = null
        ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY).use { fd ->
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, null, object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<PageRange>) { written = pages }
            })
        }
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), written)
        // Identical bytes: the adapter copies the PDF into the print descriptor unchanged.
        assertArrayEquals(pdf.readBytes(), out.readBytes())
    }

    @Test
    @Config(shadows = [PrintJobs::class])
    fun printOfAPdfDeletedBeforeTheWriteReportsTheWriteAsFailed() {
        PrintJobs.adapters.clear()
        val a = Docs.detail(3, 1)
        Docs.pickOption(a, 0, 3)
        val adapter = PrintJobs.adapters.single().second as PdfPrintAdapter
        // Deleting after the job is made but before onWrite makes the adapter's read fail.
        assertTrue(pdf.delete())

        var failure: CharSequence? = null
        var written: Array<PageRange>? = null
        ParcelFileDescriptor.open(File(pdf.parentFile, "printed.bin"), ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY).use { fd ->
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, null, object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<PageRange>) { written = pages }
                override fun onWriteFailed(error: CharSequence?) { failure = error }
            })
        }
        // onWriteFinished never ran, and the failure text names the file.
        assertEquals(null, written)
        assertTrue(failure.toString(), failure.toString().contains("report.pdf"))
    }

    @Test
    @Config(shadows = [PrintJobs::class])
    fun printIsOfferedForPdfsOnlyAndAPdfThatWillNotLoadShowsTheOpenErrorWithoutAJob() {
        PrintJobs.adapters.clear()
        val text = Docs.detail(5, 1) // the demo text file that the scan copied
        (text.binding as app.databinding.FragmentDocDetailBinding).let { Docs.row(it.rcvData, 0).findViewById<View>(R.id.btn_more).performClick() }
        val sheet = Docs.shown<OptionBottomDialog>(text)
        // The text file gets no print entry, while share is still offered.
        assertFalse(sheet.options.contains(MenuOptions.print))
        assertTrue(sheet.options.contains(MenuOptions.share))
        sheet.dismiss()
        // Closes the text list before the PDF list is opened for the second part.
        Docs.closeAll()

        // Plain text in place of the PDF makes the document fail to open when print is chosen.
        pdf.writeText("not a pdf")
        val a = Docs.detail(3, 1)
        Docs.pickOption(a, 0, 3)
        assertEquals(a.getString(R.string.sodk_editor_doc_open_error), ShadowToast.getTextOfLatestToast())
        // A document that does not open creates no print job.
        assertTrue(PrintJobs.adapters.isEmpty())
    }

    @Test
    fun shareSendsTheOneFileThroughTheFileProvider() {
        val a = Docs.detail(3, 1)
        Docs.pickOption(a, 0, 0)

        // The share option starts a chooser that wraps the ACTION_SEND intent.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        // The receiving app needs the read grant to open the content uri.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // Reading through the resolver proves the uri serves the file's exact bytes.
        a.contentResolver.openInputStream(uri)!!.use { assertArrayEquals(pdf.readBytes(), it.readBytes()) }
    }

    @Test
    fun convertFromTheViewerOpensTheToolsForThatDocumentWithoutThePdfTools() {
        val docx = Docs.docx(File(Docs.dir("H2Options"), "letter.docx"))
        val viewer = Robolectric.buildActivity(ViewDocumentActivity::class.java, T3Files.docIntent(ViewDocumentActivity::class.java, docx)).setup()
        try {
            T3Files.waitUntil("the document's pages") { viewer.get().pageCount > 0 }
            // Advances the main looper clock 1.6 s so delayed work posted after the load runs
            // before the menu is opened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            viewer.get().findViewById<View>(R.id.btnMore).performClick()
            // Row 3 of the viewer's options sheet is the convert entry.
            Docs.row(Docs.shown<OptionBottomDialog>(viewer.get()).binding.list, 3).performClick()

            val intent = StartTestWait.started(viewer.get(), ToolFileActivity::class.java)
            // The tool screen receives the document as a DocFile extra that holds the docx path.
            assertEquals(docx.path, intent.getParcelableExtra<DocFile>(NavigationArgs.KEY_DOC_FILE)!!.file)
            val tools = Robolectric.buildActivity(ToolFileActivity::class.java, intent).setup().get()
            val list = Docs.shown<ToolListFragment>(tools).tools
            // A docx is offered the to-PDF tool but not the tools that take a PDF as input.
            assertTrue(list.contains(ToolFiles.fileToPdf))
            assertFalse(list.contains(ToolFiles.mergePdf))
            assertFalse(list.contains(ToolFiles.pdfToWord))
        } finally {
            // Teardown errors are swallowed so they cannot hide the test's own result.
            runCatching { viewer.pause().stop().destroy() }
        }
    }
}
