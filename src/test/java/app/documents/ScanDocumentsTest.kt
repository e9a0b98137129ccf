/*
 * Checks the document scan against files the Docs helpers make on disk. It covers which type list
 * each file lands in, what table doc caches, the demo fallback, the screenshot list and chip,
 * upper-case extensions and file age. Each test makes its files, runs Docs.scan once, then reads
 * the DocTypes lists, DocScanner, the database or the UI, and Docs.closeAll runs afterwards. The
 * screenshot test also opens ToolFileActivity and walks it to the file list.
 */
package app.documents

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.filetools.ToolFiles
import app.pickfile.SelectFileFragment
import app.pickfile.ToolInfoFragment
import app.toolselect.ToolSelectFragment
import app.ui2.DocListAdapter
import com.documentreader.documentviewer.office.R
import com.google.android.material.chip.Chip
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import t2support.Docs
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanDocumentsTest {
    @After
    fun close() = Docs.closeAll()

    @Test
    fun scanFindsMadeFilesListsThemByTypeAndCachesThemInTableDoc() {
        val dir = Docs.dir()
        val pdf = Docs.pdf(File(dir, "alpha.pdf"))
        // The Word file sits in a subfolder, so the scan has to look below the top folder.
        val docx = Docs.docx(File(Docs.dir("T2Docs/inner"), "beta.docx"))
        val txt = Docs.txt(File(dir, "gamma.txt"))

        Docs.scan()

        // Each type list holds only its own file. ALL may hold more, hence containsAll.
        assertEquals(listOf(pdf.path), Docs.paths(DocTypes.PDF.files))
        assertEquals(listOf(docx.path), Docs.paths(DocTypes.WORD.files))
        assertEquals(listOf(txt.path), Docs.paths(DocTypes.TXT.files))
        assertTrue(Docs.paths(DocTypes.ALL.files).containsAll(listOf(pdf.path, docx.path, txt.path)))
        assertTrue(Docs.column("SELECT file FROM doc").containsAll(listOf(pdf.path, docx.path, txt.path)))
    }

    @Test
    fun aTypeWithoutFilesGetsItsDemoCopyAndTrashIsSkipped() {
        // The only PDF on disk is under .Trash, so the PDF type has no real file.
        Docs.pdf(File(Docs.dir(".Trash"), "gone.pdf"))

        Docs.scan()

        assertEquals(listOf("Demo.pdf"), DocTypes.PDF.files.map { (it as com.zalvifen.fileviewer.reader.manipulation.model.DocFile).fileName })
        // The trashed file is also absent from table doc, not just from the list.
        assertFalse(Docs.column("SELECT file FROM doc").any { it.endsWith("gone.pdf") })
    }

    /** A screenshot (Sc_, as the snap screen names it) shows in the drawer's Screenshot list and under the To PDF tool's Screenshot chip. */
    @Test
    fun screenshotsShowInTheScreenshotListAndUnderTheToPdfScreenshotChip() {
        // A 20 by 20 PNG named with the Sc_ prefix inside Pictures.
        val shot = File(Docs.dir("Pictures"), "Sc_1.png").also { ImageIO.write(BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
        Docs.pdf(File(Docs.dir(), "alpha.pdf"))

        Docs.scan()

        assertEquals(listOf(shot.path), Docs.paths(Docs.detail(6, 1).favAdapter!!.dataSnapshot))
        val tools = Robolectric.buildActivity(ToolFileActivity::class.java,
            ToolFileActivity.newToolIntent(RuntimeEnvironment.getApplication(), ToolFiles.fileToPdf)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200)) // past the 600 ms safe-click guard
        H1Home.click(H1Home.shown<ToolInfoFragment>(tools).requireView().findViewById<View>(R.id.btnConvert))
        val select = H1Home.shown<SelectFileFragment>(tools)
        // A chip is clicked only when its state differs from the wanted one, so the Screenshot
        // chip ends up checked and all the others unchecked.
        for (i in 0 until select.binding.chipGroup.childCount) (select.binding.chipGroup.getChildAt(i) as Chip).let {
            if (it.isChecked != (it.text == tools.getString(R.string.screenshot))) it.performClick()
        }
        select.binding.tabSelector.getTabAt(1)!!.select() // all files
        // ToolSelectFragment is a child of the select fragment, so the lookup is given that
        // fragment's child FragmentManager.
        val files = H1Home.shown<ToolSelectFragment>(tools) { select.childFragmentManager.fragments }.requireView().findViewById<RecyclerView>(R.id.rcvFile)!!
        // The list fills asynchronously and must end up holding only the screenshot.
        Docs.waitUntil("the screenshot under its chip") { (files.adapter as DocListAdapter).items.map { (it.value as DocFile).file } == listOf(shot.path) }
    }

    /** A PDF whose extension is in capitals (Report.PDF) is of the PDF type (3), which the PDF checks ask for, not the catch-all type. */
    @Test
    fun aPdfWithAnUpperCaseExtensionGetsThePdfType() {
        val pdf = Docs.pdf(File(Docs.dir(), "Report.PDF"))

        Docs.scan()

        // single() also fails if a demo copy or a second entry is listed.
        val doc = DocTypes.PDF.files.single() as DocFile
        assertEquals(pdf.path, doc.file)
        assertEquals(DocTypes.PDF.id, doc.idType)
    }

    /** A screenshot last changed two years ago is not a recent file, and the age the scan caches in table doc is two years' days. */
    @Test
    fun aFileChangedTwoYearsAgoIsNotRecentAndCountsTwoYearsOfDays() {
        val shot = File(Docs.dir("Pictures"), "Sc_old.png").also { ImageIO.write(BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Sets the file's change time to 730 days before now.
        shot.setLastModified(System.currentTimeMillis() - Duration.ofDays(730).toMillis())

        Docs.scan()

        assertFalse(DocScanner.recentFiles.any { it.file == shot.path })
        val days = Docs.column("SELECT timeModified FROM doc WHERE file = ?", shot.path).single().toInt()
        // The 729 to 731 range leaves a day either side for rounding and for the clock moving
        // during the test.
        assertTrue("cached as $days days old", days in 729..731)
    }
}
