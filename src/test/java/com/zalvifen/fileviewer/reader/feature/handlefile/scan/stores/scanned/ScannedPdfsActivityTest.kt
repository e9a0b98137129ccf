/*
 * Exercises the scanned-documents screen under Robolectric by writing real PDF and JPEG files
 * under the test's external storage, in DataConverted/ScanPdf and
 * DataConverted/ScanImage/<folder>, and then opening the screens that list them. The main looper's
 * clock is moved forward in fixed steps (idle) so posted and delayed work runs.
 * StartTestWait.until then waits on a RecyclerView or adapter condition before anything is
 * asserted. setUp resets DocScanner's shared file list and scan status before every test, because
 * that state lives on a singleton and would otherwise carry over from the previous test. The tests
 * cover bookmarks kept in the favorite table, a folder's detail screen (selection, deletion and
 * sorting), each tab's search screen, and the list catching up on a removal made while it was
 * stopped.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.dialogs.DeleteFileDialog
import app.documents.DocScanner
import app.dialogs.SortDialogFragment
import app.filemodel.FileItem
import android.content.Intent
import app.favorite.ScannedPdfListFragment
import com.documentreader.documentviewer.office.R
import com.google.android.material.tabs.TabLayout
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedImageActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search.SearchScannedPdfActivity
import images.ImagesFragment
import org.junit.Assert.assertEquals
import org.junit.Before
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

/** The scanned stores: the scanned PDFs (bookmarks), the scanned image folders and their detail screen, and search. */
@RunWith(RobolectricTestRunner::class)
class ScannedPdfsActivityTest {
    /**
     * A getter, not a stored value, so each use reads the external storage directory as it is
     * after setUp has run.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        // Clears the process-wide WorkManager instance so this test does not reuse one bound to an
        // earlier test's application.
        WorkManagerImpl.setDelegate(null)
        // Runs before any helper below writes a file, since every one of them writes under the
        // external storage directory.
        T3Files.storage()
        // The folder screen loads its images when the scan it starts reports 2: the scanner as a fresh process has it.
        StartTestWait.freshLiveData(DocScanner.scanStatus)
        // DocScanner keeps its files and scan status on a shared object, so both are reset here;
        // the cast on the next line is what lets the test write the status value.
        DocScanner.files.clear()
        (DocScanner.scanStatus as MutableLiveData<Any?>).value = 0
    }

    /**
     * Advances the paused main looper by ms of virtual time, running everything posted or delayed
     * up to then; the default is 700 ms.
     */
    private fun idle(ms: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Creates a one-page PDF in the scanned-PDF folder, making the folder first, and returns the
     * file so tests can use its name, path and length.
     */
    private fun pdf(name: String) = T3Files.pdf(File(storage, "DataConverted/ScanPdf/$name").apply { parentFile!!.mkdirs() }, 1)

    /**
     * Writes a 30 x 40 JPEG into a named image folder; each distinct folder name becomes one row
     * on the images tab.
     */
    private fun jpg(folder: String, name: String): File {
        val file = File(storage, "DataConverted/ScanImage/$folder/$name").apply { parentFile!!.mkdirs() }
        ImageIO.write(BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return file
    }

    /**
     * Starts the activity with the intent its companion builds; setup drives create, start and
     * resume, and the 1200 ms idle gives the initial loads time to post their lists.
     */
    private fun open(): ScannedPdfsActivity = Robolectric.buildActivity(ScannedPdfsActivity::class.java,
        ScannedPdfsActivity.companion.newIntent(RuntimeEnvironment.getApplication())).setup().get().also { idle(1200) }

    /**
     * Reads the tv_name text of every adapter row in adapter order; a list with no adapter yields
     * an empty list.
     */
    private fun names(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).map {
        StartTestWait.row(list, it).findViewById<TextView>(R.id.tv_name).text.toString()
    }

    /**
     * Selects a tab by index and idles so the tab's fragment can create its view; index 1 is the
     * image-folder tab these tests use.
     */
    private fun showTab(activity: ScannedPdfsActivity, index: Int) {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        tabs.getTabAt(index)!!.select()
        idle()
    }

    @Test
    fun scannedPdfsAreListedWithTheirSizesAndTheirBookmarkIsStored() {
        pdf("PDF_Scan 1.pdf")
        val second = pdf("PDF_Scan 2.pdf")
        val activity = open()
        // single() fails unless exactly one ScannedPdfListFragment is attached, so a duplicated
        // fragment would fail the test here.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ScannedPdfListFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_pdfs)!!
        StartTestWait.until("the scanned PDFs") { list.adapter?.itemCount == 2 }
        // Sorted before comparing, so the test does not depend on the order the list shows.
        assertEquals(listOf("PDF_Scan 1.pdf", "PDF_Scan 2.pdf"), names(list).sorted())

        // Finds the second file's row by name, because its position is not fixed.
        val row = (0 until 2).first { names(list)[it] == second.name }
        // The row shows the file's size.
        assertEquals(android.text.format.Formatter.formatFileSize(activity, second.length()),
            StartTestWait.row(list, row).findViewById<TextView>(R.id.tv_time).text.toString())
        StartTestWait.row(list, row).findViewById<View>(R.id.btn_bookmark).performClick()
        // The favorite table must hold exactly one row, the second file's path; a duplicate or a
        // wrong path keeps the wait from ending.
        StartTestWait.until("the bookmark stored") { Docs.column("SELECT path FROM favorite") == listOf(second.path) }

        // Opened again, the list reads the bookmark back (PdfScanner.checkFavorite); a second tap removes it.
        val again = open().supportFragmentManager.fragments.filterIsInstance<ScannedPdfListFragment>().single()
        // A fresh activity, so the bookmark can only come from what was stored in the favorite
        // table.
        StartTestWait.until("the scanned PDFs again") { again.adapter.items.size == 2 }
        // On this list the isDir flag marks the bookmarked item: only the second file's item may
        // have it set.
        assertEquals(listOf(second.path), again.adapter.items.filter { it.isDir }.map { it.path })
        val list2 = again.requireView().findViewById<RecyclerView>(R.id.rv_pdfs)!!
        // Taps the bookmark on the flagged row; the wait below expects the favorite table to be
        // empty again.
        StartTestWait.row(list2, again.adapter.items.indexOfFirst { it.isDir }).findViewById<View>(R.id.btn_bookmark).performClick()
        StartTestWait.until("the bookmark removed") { Docs.column("SELECT path FROM favorite").isEmpty() }
    }

    @Test
    fun anImageFolderOpensItsImagesWhichAreSelectedAndDeleted() {
        // Two images in the same folder, Trip, which should appear as one folder row.
        val images = listOf(jpg("Trip", "a.jpg"), jpg("Trip", "b.jpg"))
        val activity = open()
        showTab(activity, 1)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ImagesFragment>().single()
        val folders = fragment.requireView().findViewById<RecyclerView>(R.id.rv_images)!!
        StartTestWait.until("the image folders") { folders.adapter?.itemCount == 1 }
        StartTestWait.row(folders, 0).performClick()
        // Takes the intent that the folder tap started and builds the detail activity from it, so
        // the detail screen gets exactly the extras the list sends.
        val intent = StartTestWait.started(activity, ImageDetailActivity::class.java)

        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup().get()
        idle(1200)
        // Both of the folder's images must be loaded before selection starts.
        StartTestWait.until("the folder's images") { detail.favAdapter?.dataSnapshot?.size == 2 }
        // A long press selects the first image, select all the rest; both are deleted.
        val rows = detail.findViewById<RecyclerView>(R.id.rcvDataList)!!
        StartTestWait.row(rows, 0).findViewById<View>(R.id.layoutDetail).performLongClick()
        idle()
        // The count reads "<selected> (n)"; after the long press n is 1.
        assertEquals(detail.getString(R.string.selected) + " (1)", detail.findViewById<TextView>(R.id.tvCount)!!.text.toString())
        detail.findViewById<View>(R.id.btnSelectAll)!!.performClick()
        idle()
        assertEquals(detail.getString(R.string.selected) + " (2)", detail.findViewById<TextView>(R.id.tvCount)!!.text.toString())
        detail.findViewById<View>(R.id.btnDelete)!!.performClick()
        // Deletion runs only after the delete button of the confirmation dialog is pressed.
        Docs.shown<DeleteFileDialog>(detail).binding.btnDelete.performClick()
        // Waits until both the files are gone from disk and the adapter is empty, so neither step
        // alone passes the test.
        StartTestWait.until("the images deleted") { images.none { it.exists() } && detail.favAdapter!!.dataSnapshot.isEmpty() }
    }

    @Test
    fun anImageFolderSortsItsImagesByNameDescending() {
        // The files are written in the order b, c, a, so the descending order expected below
        // differs from the order they were written.
        val folder = listOf("b.jpg", "c.jpg", "a.jpg").map { jpg("Notes", it) }.first().parentFile!!
        // Opens the detail screen directly, with a FileItem of the folder's path and time under
        // "bundle_scanned_image", without going through the folder list.
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity::class.java)
            .putExtra("bundle_scanned_image", FileItem(folder.path, folder.lastModified()))
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup().get()
        idle(1200)
        StartTestWait.until("the folder's images") { detail.favAdapter?.dataSnapshot?.size == 3 }

        // On this screen btnEnd opens the sort dialog.
        detail.findViewById<View>(R.id.btnEnd)!!.performClick()
        val sort = Docs.shown<SortDialogFragment>(detail)
        // Picks sort by name and descending order, then applies them; the adapter must end up as
        // c, b, a.
        sort.binding.radName.performClick()
        sort.binding.radDesc.performClick()
        sort.binding.btnSort.performClick()
        StartTestWait.until("name order, descending") {
            detail.favAdapter!!.dataSnapshot.map { it.fileName } == listOf("c.jpg", "b.jpg", "a.jpg")
        }
    }

    @Test
    fun eachTabsSearchButtonOpensItsSearchWhichFindsByName() {
        // Two PDFs and two image folders, so each search starts with two entries and must narrow
        // them to one.
        pdf("invoice.pdf")
        pdf("letter.pdf")
        jpg("Receipts", "r.jpg")
        jpg("Holiday", "h.jpg")
        val activity = open()

        // The PDF tab is shown by default, so this press opens the PDF search.
        H1Home.press(activity.findViewById<View>(R.id.btnEnd)!!)
        val pdfSearch = Robolectric.buildActivity(SearchScannedPdfActivity::class.java,
            StartTestWait.started(activity, SearchScannedPdfActivity::class.java)).setup().get()
        StartTestWait.until("the PDFs to search") { pdfSearch.scannedPdfAdapter.itemCount == 2 }
        // "INV" must still find invoice.pdf, so the match is expected to ignore case.
        pdfSearch.findViewById<EditText>(R.id.edtSearch)!!.setText("INV")
        StartTestWait.until("the PDF found") { pdfSearch.scannedPdfAdapter.items.map { File(it.path).name } == listOf("invoice.pdf") }

        // Switches to the image-folder tab so the same button opens the image search instead.
        showTab(activity, 1)
        H1Home.press(activity.findViewById<View>(R.id.btnEnd)!!)
        val imageSearch = Robolectric.buildActivity(SearchScannedImageActivity::class.java,
            StartTestWait.started(activity, SearchScannedImageActivity::class.java)).setup().get()
        val rows = imageSearch.findViewById<RecyclerView>(R.id.rv_pdfs)!!
        StartTestWait.until("the image folders to search") { rows.adapter?.itemCount == 2 }
        // "rec" must match only the Receipts folder, again regardless of case.
        imageSearch.findViewById<EditText>(R.id.edtSearch)!!.setText("rec")
        StartTestWait.until("the folder found") { rows.adapter?.itemCount == 1 }
    }

    @Test
    fun aPdfTheSearchRemovedIsGoneFromTheListWhenItResumes() {
        pdf("keep.pdf")
        val gone = pdf("gone.pdf")
        // Keeps the controller rather than the activity so the test can drive its lifecycle by
        // hand.
        val list = Robolectric.buildActivity(ScannedPdfsActivity::class.java,
            ScannedPdfsActivity.companion.newIntent(RuntimeEnvironment.getApplication())).setup().also { idle(1200) }
        val fragment = list.get().supportFragmentManager.fragments.filterIsInstance<ScannedPdfListFragment>().single()
        StartTestWait.until("the scanned PDFs") { fragment.adapter.items.size == 2 }

        H1Home.press(list.get().findViewById<View>(R.id.btnEnd)!!)
        // Pauses and stops the list as if the search screen now covered it.
        list.pause().stop()
        val search = Robolectric.buildActivity(SearchScannedPdfActivity::class.java,
            StartTestWait.started(list.get(), SearchScannedPdfActivity::class.java)).setup().get()
        StartTestWait.until("the PDFs to search") { search.scannedPdfAdapter.itemCount == 2 }
        // The search screen's removal of a deleted PDF (its RemoveFileEvent handler) leaves the list a pending remove op.
        search.getViewModel().removePdf(search.scannedPdfAdapter.items.first { it.path == gone.path })
        // Brings the list back through restart, start and resume; the removal made while it was
        // stopped must be applied then.
        list.restart().start().resume()
        idle()
        // Only keep.pdf may remain in the list's adapter.
        assertEquals(listOf("keep.pdf"), fragment.adapter.items.map { File(it.path).name })
    }
}
