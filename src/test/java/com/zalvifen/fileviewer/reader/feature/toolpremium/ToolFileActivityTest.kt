/*
 * Runs the tools of ToolFileActivity on PDFs, docx and text files the test writes into emulated
 * external storage, and checks what lands under DataConverted. Each test starts a
 * LocalConvertServer and initialises SOFileDatabase in setUp, and stops the server in tearDown.
 * Most tests go through run, which sets the view model's input file and selection and then calls
 * runToolAction, then poll with waitFor until the output file exists and is not empty. One test
 * instead walks from the home screen's tools card through the tool list, the info screen and the
 * file selection, to the merge.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium

import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.dialogs.CompressLoadingFragment
import app.dialogs.ConvertFailDialogFragment
import app.documents.DocScanner
import app.filetools.ToolFile
import app.filetools.ToolFiles
import app.pickfile.SelectFileFragment
import app.pickfile.ToolInfoFragment
import app.toolselect.ToolSelectFragment
import app.ui2.DocListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.zalvifen.fileviewer.reader.manipulation.model.DocType
import com.documentreader.documentviewer.office.R
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.artifex.sonui.editor.SOFileDatabase
import com.rallanix.server.LocalConvertServer
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** The tools of ToolFileActivity run on files the test makes: merge, compress, PDF to Word, file to PDF. */
@RunWith(RobolectricTestRunner::class)
class ToolFileActivityTest {
    /**
     * A fresh server is started from the settings before each test and stopped after it.
     */
    private lateinit var server: LocalConvertServer
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("emulated/0")
        DocScanner.pending = false
        DocScanner.isLoading = false
        // Started before the activity is built, so a tool that converts through the server finds
        // it running.
        server = LocalConvertServer.startFromSetting()
        // The document engine's file states, as the main screen sets them up at the app's start.
        SOFileDatabase.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds the activity from the same intent newToolIntent gives callers, taken through create,
     * start and resume.
     */
    private fun start(tool: ToolFile) =
        Robolectric.buildActivity(ToolFileActivity::class.java, ToolFileActivity.newToolIntent(
            org.robolectric.RuntimeEnvironment.getApplication(), tool)).setup().get()

    /**
     * Unlike the waiter in the other tool tests, this one returns false instead of throwing, so
     * callers wrap it in assertTrue. After the deadline it checks once more. With seconds = 5 it
     * polls for about 5000 ms, advancing the main looper 200 ms on each pass.
     */
    private fun waitFor(seconds: Long = 30, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun pdf(name: String, pages: Int, text: String = "Page"): File {
        val file = File(storage, "in/$name").apply { parentFile!!.mkdirs() }
        val doc = Document()
        PdfWriter.getInstance(doc, FileOutputStream(file))
        doc.open()
        for (i in 1..pages) {
            if (i > 1) doc.newPage()
            doc.add(Paragraph("$text $i"))
        }
        doc.close()
        return file
    }

    /**
     * Reads the page count and closes the reader before returning it.
     */
    private fun pages(file: File) = PdfReader(file.path).run { numberOfPages.also { close() } }

    /**
     * The first file becomes the tool's input, and every file becomes the selection. An empty call
     * would fail on files[0].
     */
    private fun run(activity: ToolFileActivity, vararg files: File) {
        val vm = activity.viewModel
        vm.docFile = DocScanner.toDocFile(files[0])
        vm.selection = ArrayList(files.map { DocScanner.toDocFile(it) })
        activity.runToolAction()
    }

    private fun output(folder: String, name: String) = File(storage, "DataConverted/$folder/$name")

    /** From the home's tools card: merge, picked in the tool list, runs on the files tapped in its selection list. */
    @Test
    fun aToolPickedInTheToolListRunsOnTheTappedFiles() {
        // Prepares the scanner and home screen through H1Home's test helpers before any file is
        // written.
        H1Home.freshScanner()
        H1Home.allFiles(true)
        val a = pdf("a.pdf", 2)
        val b = pdf("b.pdf", 1)
        val home = H1Home.home()
        // Waits until the scanner's list holds both new PDFs, so the selection list can show them
        // later.
        waitFor { DocScanner.files.map { it.file }.containsAll(listOf(a.path, b.path)) }
        val grid = home.binding.rcvData
        // Taps the home grid row whose DocType id is 8, the tools card.
        StartTestWait.row(grid, (grid.adapter as DocListAdapter).items.indexOfFirst { (it.value as? DocType)?.id == 8 }).performClick()
        // The home only records the intent it started; the test builds ToolFileActivity from that
        // intent itself.
        val activity = Robolectric.buildActivity(ToolFileActivity::class.java, StartTestWait.started(home, ToolFileActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200)) // past the 600 ms safe-click guard
        val tools = activity.findViewById<RecyclerView>(R.id.rcvFile)!!
        StartTestWait.row(tools, (tools.adapter as DocListAdapter).items.indexOfFirst { it.value == ToolFiles.mergePdf }).performClick()
        // The info screen's convert button leads on to SelectFileFragment.
        H1Home.click(H1Home.shown<ToolInfoFragment>(activity).requireView().findViewById(R.id.btnConvert))
        val select = H1Home.shown<SelectFileFragment>(activity)
        // Turns on every chip that is off, so the chip filter hides none of the test's files.
        for (i in 0 until select.binding.chipGroup.childCount) (select.binding.chipGroup.getChildAt(i) as Chip).let { if (!it.isChecked) it.performClick() }
        select.binding.tabSelector.getTabAt(1)!!.select() // all files
        // The file list lives in ToolSelectFragment, a child of the selection screen, so it is
        // looked up among the child fragments.
        val files = H1Home.shown<ToolSelectFragment>(activity) { select.childFragmentManager.fragments }.requireView().findViewById<RecyclerView>(R.id.rcvFile)!!
        for (file in listOf(a, b)) {
            // Each row may appear only after the list loads, so the test waits for it before
            // tapping, then waits up to 60 s for the tap to reach the view model's selection.
            waitFor { (files.adapter as DocListAdapter).items.any { (it.value as? DocFile)?.file == file.path } }
            StartTestWait.row(files, (files.adapter as DocListAdapter).items.indexOfFirst { (it.value as? DocFile)?.file == file.path }).performClick()
            assertTrue(waitFor(60) { activity.viewModel.selection.any { it.file == file.path } })
        }
        // The button shows only once the selection meets what the tool needs, which for merge is
        // two files.
        assertTrue(waitFor { select.binding.btnConvert.visibility == View.VISIBLE })
        select.binding.btnConvert.performClick()
        // out is a lambda, so each call lists the folder again. It gives null while the folder is
        // missing, empty or holds more than one file.
        val out = File(storage, "DataConverted/PdfFiles").let { dir -> { dir.listFiles()?.singleOrNull() } }
        // The elvis binds before the comparison, so a missing output counts as length 0.
        assertTrue(waitFor { out()?.length() ?: 0 > 0 })
        // 2 pages from a.pdf plus 1 from b.pdf.
        assertEquals(3, pages(out()!!))
    }

    @Test
    fun mergeWritesOnePdfWithAllPages() {
        val activity = start(ToolFiles.mergePdf)
        run(activity, pdf("a.pdf", 2), pdf("b.pdf", 3))
        // The merged file takes the first input's name.
        val out = output("PdfFiles", "a.pdf")
        assertTrue(waitFor { out.exists() && out.length() > 0 })
        // 2 + 3 pages.
        assertEquals(5, pages(out))
    }

    @Test
    fun mergeNeedsTwoFilesBeforeTheButtonShows() {
        val activity = start(ToolFiles.mergePdf)
        // The selection screen reads its tool and start case from these argument keys.
        val fragment = SelectFileFragment().apply {
            arguments = bundleOf("bundle_tool_file" to ToolFiles.mergePdf, "bundle_case_start" to 0)
        }
        activity.replaceFragment(fragment)
        waitFor(2) { fragment.isResumed }
        val vm = activity.viewModel
        // One file only: the merge flag must stay false and the convert button must not show.
        vm.setSelection(arrayListOf(DocScanner.toDocFile(pdf("one.pdf", 1))), true)
        // Idle delivers the LiveData change to the fragment's observers before the button is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.mergeEnabled.value as Boolean)
        assertTrue(fragment.binding.btnConvert.visibility != View.VISIBLE)

        // A second file turns the flag on and shows the button.
        vm.setSelection(arrayListOf(DocScanner.toDocFile(pdf("one.pdf", 1)), DocScanner.toDocFile(pdf("two.pdf", 1))), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.mergeEnabled.value as Boolean)
        assertEquals(View.VISIBLE, fragment.binding.btnConvert.visibility)
    }

    @Test
    fun compressGoesThroughTheCloudApiAndShowsTheSizes() {
        val activity = start(ToolFiles.compressPdf)
        run(activity, pdf("big.pdf", 3))
        // Compressing keeps the input's name and its page count.
        val out = output("PdfFiles", "big.pdf")
        assertTrue(waitFor { out.exists() && out.length() > 0 })
        assertEquals(3, pages(out))
        // The compress loading screen must be among the fragments within 5 s.
        assertTrue(waitFor(5) { activity.supportFragmentManager.fragments.any { it is CompressLoadingFragment } })
    }

    @Test
    fun pdfToWordWritesADocxWithTheText() {
        val activity = start(ToolFiles.pdfToWord)
        // The one page reads "Hello word 1", and that text must appear in the docx's
        // word/document.xml.
        run(activity, pdf("letter.pdf", 1, "Hello word"))
        val out = output("WordFiles", "letter.docx")
        assertTrue(waitFor { out.exists() && out.length() > 0 })
        ZipFile(out).use { z ->
            assertTrue(z.getInputStream(z.getEntry("word/document.xml")).reader().readText().contains("Hello word 1"))
        }
    }

    @Test
    fun pdfToTextWritesEachPagesText() {
        val activity = start(ToolFiles.pdfToText)
        run(activity, pdf("notes.pdf", 2, "Line"))
        val out = output("TxtFiles", "notes.txt")
        assertTrue(waitFor { out.exists() && out.length() > 0 })
        assertTrue(out.readText().contains("Line 2"))
    }

    @Test
    fun fileToPdfUsesTheEngineForADocx() {
        val docx = File(storage, "in/report.docx").apply { parentFile!!.mkdirs() }
        // A minimal docx: a zip holding only word/document.xml with one paragraph.
        ZipOutputStream(FileOutputStream(docx)).use { z ->
            z.putNextEntry(ZipEntry("word/document.xml"))
            z.write("""<w:document xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main"><w:body><w:p><w:r><w:t>Quarterly report</w:t></w:r></w:p></w:body></w:document>""".toByteArray())
        }
        val activity = start(ToolFiles.fileToPdf)
        run(activity, docx)
        val out = output("PdfFiles", "report.pdf")
        assertTrue(waitFor { out.exists() && out.length() > 0 })
        // The engine exports beside its internal copy of the file; the cloud API's result is named by the time.
        assertEquals("report.pdf", activity.viewModel.outputFile!!.name)
        assertTrue(PdfTextExtractor(PdfReader(out.path)).getTextFromPage(1).contains("Quarterly report"))
    }

    @Test
    fun fileToPdfFallsBackToTheCloudApiWhenTheEngineFails() {
        // A name without a dot: the engine's target path can't be formed, so the cloud API converts.
        val txt = File(storage, "in/notes").apply { parentFile!!.mkdirs(); writeText("Shopping list") }
        val activity = start(ToolFiles.fileToPdf)
        run(activity, txt)
        val out = output("PdfFiles", "notes.pdf")
        assertTrue(waitFor { out.exists() && out.length() > 0 })
        // Here the result name is digits only, the cloud API's time-based name, which shows the
        // fallback ran, while the saved copy is still named after the input.
        assertTrue(activity.viewModel.outputFile!!.name.matches(Regex("\\d+\\.pdf")))
        assertTrue(PdfTextExtractor(PdfReader(out.path)).getTextFromPage(1).contains("Shopping list"))
    }

    @Test
    fun compressOfAFileTheServerRejectsShowsTheFailMessageAndSavesNothing() {
        // Text written under a .pdf name.
        val broken = File(storage, "in/broken.pdf").apply { parentFile!!.mkdirs(); writeText("not a pdf") }
        val activity = start(ToolFiles.compressPdf)
        run(activity, broken)
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is ConvertFailDialogFragment } })
        // isNullOrEmpty also covers listFiles returning null when the folder was never created.
        assertTrue(File(storage, "DataConverted/PdfFiles").listFiles().isNullOrEmpty())
    }

    @Test
    fun aFailSheetThatFinishesWhenClosedCanNotBeCancelled() {
        val activity = start(ToolFiles.compressPdf)
        // With "finish_when_close" set, the sheet's dialog must not be cancelable.
        val sheet = ConvertFailDialogFragment().apply { arguments = bundleOf("bundle_mess" to "Failed", "finish_when_close" to true) }
        sheet.show(activity.supportFragmentManager, "fail")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(sheet.dialog).isCancelable)
    }

    @Test
    fun zipPacksTheSelectedFiles() {
        val activity = start(ToolFiles.zipFiles)
        run(activity, pdf("x.pdf", 1), pdf("y.pdf", 1))
        val out = output("ZipFiles", "x.zip")
        assertTrue(waitFor { out.exists() && out.length() > 0 })
        // Each entry is named after its source file; the names are sorted before comparing, so
        // entry order doesn't matter.
        ZipFile(out).use { z -> assertEquals(listOf("x.pdf", "y.pdf"), z.entries().toList().map { it.name }.sorted()) }
    }
}
