/*
 * Tests the PDF split screen from start to finish. split() uses OpenPDF to write a four-page
 * book.pdf, each page holding "Chapter n", and opens SplitActivity on it. It then waits for the
 * range adapter, replaces the ranges with the given one, lets a test change the screen, and taps
 * the button whose text is the split string. The tests then poll with waitFor for one of two
 * outcomes: the error toast with nothing written, or the output book_first-last.pdf and its
 * preview row. A file that is not a PDF has to show the same error as soon as it is opened.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.split

import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import app.documents.DocScanner
import com.zalvifen.fileviewer.reader.data.model.Image
import com.documentreader.documentviewer.office.R
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfWriter
import com.lowagie.text.pdf.parser.PdfTextExtractor
import model.PageRange
import app.ranges.RangeType
import split.SplitOption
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Splitting a PDF by a page range writes that range as its own PDF. */
@RunWith(RobolectricTestRunner::class)
class SplitActivityTest {
    @Before
    fun storage() {
        // Registers an external storage directory, so Environment.getExternalStorageDirectory()
        // points to a real folder for the test PDFs.
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    /**
     * Polls for up to 30 s. Each round runs 200 ms of main-looper time and then sleeps 20 ms so
     * background work can move on. It returns the final check, so after a timeout the caller's
     * assertTrue fails instead of hanging.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Flattens the view tree depth-first with the root first. The Split button is found here by
     * its text, not by an id.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Opens the split screen on a 4-page PDF, enters the range and taps Split (after [beforeSplit]). */
    private fun split(range: PageRange, beforeSplit: (SplitActivity) -> Unit = {}): SplitActivity {
        val file = File(Environment.getExternalStorageDirectory(), "book.pdf")
        val doc = Document()
        PdfWriter.getInstance(doc, FileOutputStream(file))
        doc.open()
        // A new page is started only before pages 2 to 4, so the file has exactly four pages and
        // no blank first page.
        for (i in 1..4) { if (i > 1) doc.newPage(); doc.add(Paragraph("Chapter $i")) }
        doc.close()

        val activity = Robolectric.buildActivity(SplitActivity::class.java,
            SplitActivity.newIntent(RuntimeEnvironment.getApplication(), DocScanner.toDocFile(file))).setup().get()
        // The adapter is waited for before pageCount is read and before setItems is called on it.
        assertTrue(waitFor { activity.rangeAdapter != null })
        assertEquals(4, activity.viewModel.pageCount)
        // Replaces any ranges on screen with the one range under test.
        activity.rangeAdapter.setItems(arrayListOf(range))
        beforeSplit(activity)
        views(activity.window.decorView).first { it is Button && it.text == activity.getString(R.string.split) }.performClick()
        return activity
    }

    @Test
    fun aRangeBeyondTheLastPageIsRefusedAndWritesNothing() {
        // The range 3-9 runs past page 4, the last page of the book.
        val activity = split(PageRange(3, 9, "Range 1"))
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.sodk_editor_error) })
        // The name follows the pattern book_first-last.pdf, so this is the file a wrongly accepted
        // range would have produced.
        assertFalse(File(activity.viewModel.outputFolder, "book_3-9.pdf").exists())
    }

    @Test
    fun zeroPagesPerFileIsRefusedAndWritesNothing() {
        val activity = split(PageRange(1, 1, "Range 1")) {
            // as a tap on the "fixed range" option leaves it
            it.viewModel.selectedSplit = SplitOption(it.getString(R.string.split_fixed_range), "", RangeType.FIXED_RANGE, true)
            // Zero pages per file, together with the fixed-range option, is the case that must be
            // refused.
            it.pagesPerFileEdit.setText("0")
        }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.sodk_editor_error) })
        // isNullOrEmpty also passes when the output folder was never created.
        assertTrue(activity.viewModel.outputFolder.listFiles().isNullOrEmpty())
    }

    @Test
    fun aFileThatCanNotBeReadShowsTheError() {
        // Text content with a .pdf name, so reading it as a PDF fails.
        val file = File(Environment.getExternalStorageDirectory(), "broken.pdf").apply { writeText("not a pdf") }
        val activity = Robolectric.buildActivity(SplitActivity::class.java,
            SplitActivity.newIntent(RuntimeEnvironment.getApplication(), DocScanner.toDocFile(file))).setup().get()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.sodk_editor_error) })
    }

    @Test
    fun splitsTheEnteredRangeIntoItsOwnPdf() {
        val activity = split(PageRange(2, 3, "Range 1"))

        // This is a lambda so it is evaluated again on each poll. outputFolder can still be null
        // early on, and "none" only keeps File from failing until it is set.
        val out = { File(activity.viewModel.outputFolder ?: File("none"), "book_2-3.pdf") }
        assertTrue(waitFor { out().exists() && activity.viewModel.previewItems.isNotEmpty() })
        val r = PdfReader(out().path)
        // Pages 2 and 3 make two pages. The output's first page holds the source's "Chapter 2".
        assertEquals(2, r.numberOfPages)
        assertTrue(PdfTextExtractor(r).getTextFromPage(1).contains("Chapter 2"))
    }

    @Test
    fun thePreviewRowOfTheSplitFileHoldsTheImagesOfItsPages() {
        // PdfRenderer does not run under Robolectric: the rendered pages are put where the exporter leaves them.
        val pages = (1..4).map { File(RuntimeEnvironment.getApplication().cacheDir, "tempSplit/page$it.png") }
        // The paths are added before Split is tapped. For the range 2-3, the row should use page2
        // and page3, which are pages[1] and pages[2] because the list index is the page number
        // minus 1.
        val activity = split(PageRange(2, 3, "Range 1")) { it.viewModel.imagePaths.addAll(pages.map { p -> p.path }) }

        assertTrue("the preview row", waitFor { activity.viewModel.previewItems.isNotEmpty() })
        val row = activity.viewModel.previewItems.single()
        assertEquals("book_2-3.pdf", row.name)
        assertEquals(listOf(pages[1].path, pages[2].path), row.images.map { (it as Image).url })
    }
}
