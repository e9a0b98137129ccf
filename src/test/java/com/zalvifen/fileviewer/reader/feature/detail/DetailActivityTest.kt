/*
 * Checks DetailActivity's list for the PDF type against three made PDF files: listing, search,
 * sort, the empty view, select-all delete, sharing, favourites, recents and the set-default
 * prompt. makeAndScan writes the files and scans them before each test, and close runs
 * Docs.closeAll after it. open starts the list through Docs.detail, names reads the adapter's
 * current snapshot, and selectAll enters selection mode by a long press before tapping select all.
 * Most steps end in Docs.waitUntil, because their results show up only after later work.
 */
package com.zalvifen.fileviewer.reader.feature.detail

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import app.databinding.FragmentDocDetailBinding
import app.dialogs.DeleteFileDialog
import app.dialogs.SortDialogFragment
import app.documents.DocScanner
import app.documents.DocTypes
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import t2support.Docs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    @After
    fun close() = Docs.closeAll()

    /**
     * The names start with b, a and c, so a sort has something to reorder.
     */
    private lateinit var files: List<File>

    @Before
    fun makeAndScan() {
        val dir = Docs.dir()
        // Docs.pdf returns the file it wrote, so files keeps each path for later exists() and path
        // checks.
        files = listOf("b-report.pdf", "a-notes.pdf", "c-report.pdf").map { Docs.pdf(File(dir, it)) }
        Docs.scan()
    }

    private fun open(): DetailActivity = Docs.detail(3, 3)

    /**
     * Empty while the adapter or its snapshot is missing, so a wait can poll before the list
     * exists.
     */
    private fun names(a: DetailActivity) = a.favAdapter?.dataSnapshot?.map { it.fileName } ?: emptyList()
    private fun binding(a: DetailActivity) = a.binding as FragmentDocDetailBinding

    /** Long-press the first row (selection mode), then "select all". */
    private fun selectAll(a: DetailActivity) {
        Docs.row(binding(a).rcvData, 0).findViewById<android.view.View>(R.id.layoutDetail).performLongClick()
        binding(a).btnSelectAll.performClick()
        // Makes sure the selection covers all three files before any action uses it.
        assertEquals(3, a.favAdapter!!.selectedFiles.size)
    }

    @Test
    fun listsTheTypeAndSearchFiltersAndSortOrdersIt() {
        val a = open()
        // Compared as sets, because this step does not check the default order.
        assertEquals(files.map { it.name }.toSet(), names(a).toSet())

        // An upper-case query still matches the lower-case names, so the search ignores case.
        a.toolbarHelper.searchEditText!!.setText("REPORT")
        Docs.waitUntil("search") { names(a).toSet() == setOf("b-report.pdf", "c-report.pdf") }

        // The toolbar's end button opens the sort dialog.
        binding(a).toolbar.endButton.performClick()
        val sort = Docs.shown<SortDialogFragment>(a)
        sort.binding.radName.performClick()
        sort.binding.radDesc.performClick()
        sort.binding.btnSort.performClick()
        // Name order, descending, puts c-report before b-report.
        Docs.waitUntil("name order, descending") { names(a) == listOf("c-report.pdf", "b-report.pdf") }
    }

    @Test
    fun aSearchThatMatchesNothingShowsTheEmptyViewAndKeepsTheQuery() {
        val a = open()
        a.toolbarHelper.searchEditText!!.setText("invoice")
        Docs.waitUntil("the empty view") { names(a).isEmpty() && binding(a).noFile.layout.visibility == android.view.View.VISIBLE }
        // Idles a further second so any delayed refresh has run; the query and the empty view must
        // still be there afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("invoice", a.toolbarHelper.searchEditText!!.text.toString())
        assertEquals(emptyList<String>(), names(a))
        assertEquals(android.view.View.VISIBLE, binding(a).noFile.layout.visibility)
    }

    @Test
    fun selectAllThenDeleteRemovesTheFiles() {
        val home = H1Home.home()
        H1Home.prefs.edit().putBoolean("vip", true).commit() // a paid user: no ad rows in the list
        // Reads the size label of the home grid's row 1, which the test takes as the PDF card.
        val pdfCard = { StartTestWait.row(home.binding.rcvData, 1).findViewById<TextView>(R.id.tvSize).text.toString() }
        // Before the delete, the card reads the file_s plural for 3.
        assertEquals(home.resources.getQuantityString(R.plurals.file_s, 3, 3), pdfCard())
        val a = open()
        selectAll(a)

        binding(a).btnDelete.performClick()
        Docs.shown<DeleteFileDialog>(a).binding.btnDelete.performClick()

        // Waits until the files are gone from disk and the list is empty too.
        Docs.waitUntil("files deleted") { files.none { it.exists() } && names(a).isEmpty() }
        // Neither the scanner's full list nor the PDF type's list may keep a deleted path.
        assertTrue(Docs.paths(DocScanner.files).none { p -> files.any { it.path == p } })
        assertTrue(Docs.paths(DocTypes.PDF.files).none { p -> files.any { it.path == p } })
        // The home card drops to zero_file without the home being reopened.
        Docs.waitUntil("the home's PDF card counts none") { pdfCard() == home.getString(R.string.zero_file) }
    }

    @Test
    fun withNoDefaultViewerForItsFilesTheListOffersToBeTheDefault() {
        val app = RuntimeEnvironment.getApplication()
        // Clears the intent filters of every activity in the app, so no activity of the app is
        // registered to open the list's files.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.forEach {
            shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName(app.packageName, it.name))
        }
        val a = open()
        Docs.waitUntil("the set-default prompt") { binding(a).cslDefaultSet.isShown }
    }

    @Test
    fun shareSelectedSendsAChooserWithContentUris() {
        val a = open()
        selectAll(a)

        binding(a).btnShare.performClick()

        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(3, uris.size)
        // Each file goes out as a content URI from the app's provider, not as a file URI.
        assertTrue(uris.all { it.scheme == "content" && it.authority == "com.documentreader.documentviewer.office.provider" })
        // The read grant lets the receiving app open those URIs.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun theStarTogglesAFavouriteThatPersistsInTableFavorite() {
        val a = open()
        val first = a.favAdapter!!.dataSnapshot[0]
        // Finds the row again by path on each call, because after a rescan the adapter holds new
        // items for the same files.
        val star = {
            val row = a.favAdapter!!.dataSnapshot.indexOfFirst { it.file == first.file }
            Docs.row(binding(a).rcvData, row).findViewById<android.view.View>(R.id.btnFavorite).performClick()
        }

        star()
        Docs.waitUntil("favorite row") { Docs.column("SELECT path FROM favorite") == listOf(first.file) }
        // The toggled item is flagged and is in DocScanner.recentDocs straight away.
        assertTrue(first.isFavorite)
        assertTrue(DocScanner.recentDocs.contains(first))
        Docs.scan() // a new scan reads the favourite back from the table
        assertEquals(listOf(first.file), Docs.paths(DocScanner.recentDocs))
        assertTrue(DocScanner.files.single { it.file == first.file }.isFavorite)
        // The refreshed list holds a new object for the same file, not the old one.
        Docs.waitUntil("the list refreshed") { a.favAdapter!!.dataSnapshot.any { it !== first && it.file == first.file } }

        star()
        Docs.waitUntil("favorite row removed") { Docs.column("SELECT path FROM favorite").isEmpty() }
        // Toggling again removes the table row and takes the file out of recentDocs.
        assertFalse(DocScanner.recentDocs.any { it.file == first.file })
    }

    @Test
    fun openingARowStartsTheViewerAndAddsTheFileToRecent() {
        val a = open()
        val first = a.favAdapter!!.dataSnapshot[0]

        // A click on the row's detail area, not on the star, opens the file.
        Docs.row(binding(a).rcvData, 0).findViewById<android.view.View>(R.id.layoutDetail).performClick()

        Docs.waitUntil("recent row") { Docs.column("SELECT path FROM recent") == listOf(first.file) }
        assertEquals(first.file, DocScanner.recentMatched[0].file)
        Docs.scan() // a new scan matches the recent table against the found files
        assertEquals(listOf(first.file), Docs.paths(DocScanner.recentMatched))
        // Drains every started activity, because others may start before the viewer.
        val started = generateSequence { shadowOf(a).nextStartedActivity }.toList()
        assertNotNull(started.find { it.component?.className?.endsWith("ViewDocumentActivity") == true })
        assertNotNull(App.instance)
    }
}
