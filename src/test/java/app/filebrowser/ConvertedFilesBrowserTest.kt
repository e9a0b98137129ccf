/*
 * Drives the converted-files screens through real clicks. @Before empties the app's folders and
 * fills the first one with two PDFs and a subfolder. folders() then opens the tools screen and its
 * folder list, and openPdfFolder() opens that first folder. The tests read row texts and adapter
 * snapshots, follow started activities and chooser intents, and confirm deletions both on screen
 * and on disk. The main looper is idled after each click so that posted work and fragment
 * transactions land before anything is read.
 */
package app.filebrowser

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.databinding.ConvertedFileBinding
import app.dialogs.DeleteFileDialog
import app.dialogs.DocFileDetailDialog
import app.dialogs.OptionBottomDialog
import app.documents.MenuOptions
import app.filetools.FolderFile
import app.filetools.FolderFileDefaults
import app.ui.adapters.IntentFactory
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import t2support.Docs
import java.io.File
import java.time.Duration

/**
 * The converted-files browser: FolderListFragment (the DataConverted folders with their counts), opened by the tools
 * screen's converted files' button, then a folder's ConvertFolderFragment.
 */
@RunWith(RobolectricTestRunner::class)
class ConvertedFilesBrowserTest {
    /**
     * Kept so close() can tear the screen down; it stays null in a test that never opened it, and
     * close() then does nothing.
     */
    private var tools: ActivityController<ToolFileActivity>? = null
    private lateinit var pdfDir: File

    @Before
    fun makeConvertedFiles() {
        Docs.allFilesAccess()
        // The app's folders (FolderFileDefaults, made once a process): emptied, then filled by the test.
        for (f in FolderFileDefaults.folders) File((f as FolderFile).dirPath).apply { deleteRecursively(); mkdirs() }
        // Folder 0 is the one whose row openPdfFolder() taps, and its screen title is the PDF one.
        pdfDir = File((FolderFileDefaults.folders[0] as FolderFile).dirPath)
        // Backdated by 3,600,000 ms (one hour), so newer.pdf, written next with the current time,
        // lists above it.
        Docs.pdf(File(pdfDir, "older.pdf")).setLastModified(System.currentTimeMillis() - 3_600_000)
        Docs.pdf(File(pdfDir, "newer.pdf"))
        // A subfolder with one PDF inside: it lists before both files, and it survives the
        // deletion of the selected files.
        Docs.pdf(File(File(pdfDir, "parts").apply { mkdirs() }, "p1.pdf"))
    }

    /**
     * runCatching keeps a teardown error from failing a test that has already finished.
     */
    @After
    fun close() { tools?.let { runCatching { it.pause().stop().destroy() } } }

    /**
     * Advances the looper's clock by ms (1 s by default) and runs every task that comes due, so
     * delayed posts fire too.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The tools screen as the home's tools card opens it; its converted files' button shows the folder list. */
    private fun folders(): Pair<ToolFileActivity, FolderListFragment> {
        // setup() takes the activity through create, start and resume, and the controller is saved
        // in tools for close().
        val a = Robolectric.buildActivity(ToolFileActivity::class.java, IntentFactory.toolFileIntent(org.robolectric.RuntimeEnvironment.getApplication(), null, 14)).setup().also { tools = it }.get()
        idle()
        a.findViewById<android.view.View>(R.id.btnConvertedFiles)!!.performClick()
        idle()
        return a to Docs.shown<FolderListFragment>(a)
    }

    private fun names(f: ConvertFolderFragment) = f.adapter.dataSnapshot.map { (it as DocFile).fileName }

    private fun openPdfFolder(a: ToolFileActivity, list: FolderListFragment): ConvertFolderFragment {
        Docs.row(list.binding.recyclerView, 0).performClick()
        idle()
        return Docs.shown<ConvertFolderFragment>(a).also { idle() }
    }

    @Test
    fun foldersShowTheirCountsAndAFolderListsFoldersFirstThenNewestAndOpensADocument() {
        val (a, list) = folders()
        val counts = (0 until list.folderAdapter.itemCount).map {
            Docs.row(list.binding.recyclerView, it).findViewById<android.widget.TextView>(R.id.tvCount).text.toString()
        }
        // Folder 0 is read against what @Before made there; folder 1 was emptied and given
        // nothing, hence its count of 0.
        assertEquals("3 " + a.getString(R.string.files), counts[0])
        assertEquals("0 " + a.getString(R.string.files), counts[1])

        val folder = openPdfFolder(a, list)
        assertEquals(a.getString(R.string.pdf_file_s), folder.binding.tvTitleScreen.text.toString())
        // The folder comes first, then the files by modification time, newest first, as set with
        // setLastModified.
        assertEquals(listOf("parts", "newer.pdf", "older.pdf"), names(folder))

        Docs.row(folder.binding.rcv, 1).performClick()
        // started() passes over any other activity the tap starts first, and fails after 60 s.
        val viewer = StartTestWait.started(a, ViewDocumentActivity::class.java)
        assertEquals(File(pdfDir, "newer.pdf").path, viewer.getParcelableExtra<DocFile>("intent_doc_file")!!.file)
    }

    @Test
    fun selectedFilesAreSharedTogetherThenDeletedAndTheFolderCountFollows() {
        val (a, list) = folders()
        val folder = openPdfFolder(a, list)
        // A long click on row 1 (newer.pdf) starts selection; a plain click on row 2 (older.pdf)
        // then adds it, giving the count of 2 in the title.
        Docs.row(folder.binding.rcv, 1).performLongClick()
        idle()
        Docs.row(folder.binding.rcv, 2).performClick()
        idle()
        assertEquals(a.getString(R.string.selected) + " (2)", folder.binding.tvTitleScreen.text.toString())

        folder.binding.btnShare.performClick()
        // The share is a chooser whose EXTRA_INTENT holds the actual send intent.
        val chooser = shadowOf(a).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // substringAfterLast keeps just the file name, whatever path the provider puts before it;
        // both files travel in one intent, newer then older.
        assertEquals(listOf("newer.pdf", "older.pdf"), uris.map { it.lastPathSegment!!.substringAfterLast('/') })
        idle()

        folder.binding.btnDelete.performClick()
        idle()
        // The dialog is a child of the folder fragment and may appear only after later looper
        // work, so it is polled for.
        Docs.waitUntil("the delete dialog") { folder.childFragmentManager.fragments.any { it is DeleteFileDialog } }
        folder.childFragmentManager.fragments.filterIsInstance<DeleteFileDialog>().single().binding.btnDelete.performClick()
        idle()
        // Only the unselected folder is left, and on disk it keeps its PDF.
        assertEquals(listOf("parts"), names(folder))
        assertFalse(File(pdfDir, "newer.pdf").exists())
        assertFalse(File(pdfDir, "older.pdf").exists())
        assertTrue(File(pdfDir, "parts/p1.pdf").exists())

        // Going back to the folder list means its first row must now count what is left: 1 instead
        // of 3.
        a.supportFragmentManager.popBackStack()
        idle()
        val count = Docs.row(list.binding.recyclerView, 0).findViewById<android.widget.TextView>(R.id.tvCount).text.toString()
        assertEquals("1 " + a.getString(R.string.files), count)
    }

    @Test
    fun inTheZipFolderATapSharesTheArchiveInsteadOfOpeningIt() {
        // Written before folders() runs so that the zip folder's count includes this archive.
        val zip = File(FolderFileDefaults.zipFolder.dirPath, "docs.zip").apply { writeBytes(byteArrayOf(0x50, 0x4b, 5, 6) + ByteArray(18)) }
        val (a, list) = folders()
        // The test takes row 4 as the zip folder; its one archive shows with the folder label
        // string.
        assertEquals("1 " + a.getString(R.string.folder), Docs.row(list.binding.recyclerView, 4).findViewById<android.widget.TextView>(R.id.tvCount).text.toString())
        Docs.row(list.binding.recyclerView, 4).performClick()
        idle()
        val folder = Docs.shown<ConvertFolderFragment>(a).also { idle() }

        Docs.row(folder.binding.rcv, 0).performClick()
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(zip.name, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!.substringAfterLast('/'))
        assertTrue(shadowOf(a).nextStartedActivity == null)
    }

    @Test
    fun deletingAFolderFromItsOptionsRemovesItWithItsContentsAndItsRow() {
        val (a, list) = folders()
        val folder = openPdfFolder(a, list)
        // Row 0 is the parts folder, and its more button opens the options sheet.
        Docs.row(folder.binding.rcv, 0).findViewById<android.view.View>(R.id.btn_more).performClick()
        Docs.waitUntil("the options") { folder.childFragmentManager.fragments.any { it is OptionBottomDialog } }
        val sheet = folder.childFragmentManager.fragments.filterIsInstance<OptionBottomDialog>().single()
        // A folder gets these four options, so row 3 of the sheet is delete.
        assertEquals(listOf(MenuOptions.share, MenuOptions.rename, MenuOptions.information, MenuOptions.delete), sheet.options)
        Docs.row(sheet.binding.list, 3).performClick()
        // Here the delete confirmation comes from a DocFileDetailDialog, not from the
        // DeleteFileDialog used for selected files.
        Docs.waitUntil("the delete sheet") { folder.childFragmentManager.fragments.any { it is DocFileDetailDialog } }
        folder.childFragmentManager.fragments.filterIsInstance<DocFileDetailDialog>().single().binding.btnDelete.performClick()

        // Polled, since the row leaves the list only after the delete is carried out; the two PDFs
        // stay, newest first.
        Docs.waitUntil("the folder's row removed") { names(folder) == listOf("newer.pdf", "older.pdf") }
        // The folder is gone from disk together with the p1.pdf inside it.
        assertFalse(File(pdfDir, "parts").exists())
    }
}
