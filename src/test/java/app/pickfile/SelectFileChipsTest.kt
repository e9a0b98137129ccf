/*
 * Opens the merge tool's file selection on Robolectric and checks its starting state. The first
 * type chip is PDF and checked, and the view model's matches are the scanned PDFs. The Recent list
 * keeps opening order while the selection shows its matches newest first, and the search field
 * starts focused with the keyboard up. Each test scans files before calling fileSelection() so the
 * search has them. The tests then poll the view model or the fragment manager, because results
 * arrive only after later looper work.
 */
package app.pickfile

import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.docviewer.DocumentViewModel
import app.documents.DocScanner
import app.filetools.ToolFiles
import com.documentreader.documentviewer.office.R
import com.google.android.material.chip.Chip
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import t2support.Docs
import java.io.File
import java.time.Duration

/** A tool's file selection: its type chips (layout/chip.xml) start checked, so the list holds the device's files of those types. */
@RunWith(RobolectricTestRunner::class)
class SelectFileChipsTest {
    /** The merge tool's screen, moved on to its file selection by its button. */
    private fun fileSelection(): ToolFileActivity {
        val activity = Robolectric.buildActivity(ToolFileActivity::class.java,
            ToolFileActivity.newToolIntent(RuntimeEnvironment.getApplication(), ToolFiles.mergePdf)).setup().get()
        // Lets the launch's posted work finish before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btnConvert).performClick()
        return activity
    }

    @After
    fun close() = Docs.closeAll()

    @Test
    fun theTypeChipsStartCheckedAndTheListShowsTheFiles() {
        val dir = Docs.dir()
        val pdfs = listOf("q1.pdf", "q2.pdf").map { Docs.pdf(File(dir, it)) }
        Docs.scan()
        val activity = fileSelection()
        // The fragment may be added but not yet resumed, so the wait is for a resumed one.
        Docs.waitUntil("the file selection") { activity.supportFragmentManager.fragments.any { it is SelectFileFragment && it.isResumed } }

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SelectFileFragment>().first()
        val chip = fragment.binding.chipGroup.getChildAt(0) as Chip
        assertEquals(activity.getString(R.string.pdf), chip.text.toString())
        assertTrue(chip.isChecked)
        val vm: DocumentViewModel = activity.viewModel
        // Waits for exactly two matches: the two PDFs made here.
        Docs.waitUntil("the PDFs listed") { (vm.matchingFiles.value as List<*>?)?.size == pdfs.size }
        // Compared as sets, since this test does not fix the order of the list.
        assertEquals(pdfs.map { it.name }.toSet(), (vm.matchingFiles.value as List<*>).map { (it as com.zalvifen.fileviewer.reader.manipulation.model.DocFile).fileName }.toSet())
    }

    /** The selection's search sorts the recent matches it shows, newest first, and leaves the app's Recent list in the order the files were opened. */
    @Test
    fun aSearchLeavesTheRecentListInOpeningOrder() {
        // Two days and one day back, so newer.pdf is the newer file by modification time even
        // though it is opened first.
        val older = Docs.pdf(File(Docs.dir(), "older.pdf")).apply { setLastModified(System.currentTimeMillis() - Duration.ofDays(2).toMillis()) }
        val newer = Docs.pdf(File(Docs.dir(), "newer.pdf")).apply { setLastModified(System.currentTimeMillis() - Duration.ofDays(1).toMillis()) }
        Docs.scan()
        for (f in listOf(newer, older)) { // the older file is opened last, so it heads the Recent list
            val doc = DocScanner.files.first { it.file == f.path }
            DocScanner.removeFile(doc) // run when a document is opened
            // === checks that the very DocFile just opened heads the Recent list before the next
            // file is opened.
            Docs.waitUntil("${f.name} opened") { DocScanner.recentMatched.firstOrNull() === doc }
        }
        val activity = fileSelection()
        val vm: DocumentViewModel = activity.viewModel
        Docs.waitUntil("the search of the checked chips") { (vm.matchingFiles.value as List<*>?)?.size == 2 }

        // This is opening order: older.pdf was opened last, so it is first.
        assertEquals(listOf(older.path, newer.path), Docs.paths(DocScanner.recentMatched))
        // The selection's own list sorts by modification time instead, newest first.
        assertEquals(listOf(newer.path, older.path), Docs.paths(vm.filteredFiles.value as List<*>))
    }

    @Test
    fun theSearchFieldIsFocusedWithTheKeyboardAtStart() {
        Docs.pdf(File(Docs.dir(), "q1.pdf"))
        Docs.scan()
        val activity = fileSelection()
        Docs.waitUntil("the file selection") { activity.supportFragmentManager.fragments.any { it is SelectFileFragment && it.isResumed } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past setupSearch's 400 ms focus post

        // !! fails the test if the toolbar helper has made no search field.
        val search = activity.supportFragmentManager.fragments.filterIsInstance<SelectFileFragment>().first().toolbarHelper.searchEditText!!
        assertTrue("the search field has focus", search.isFocused)
        assertTrue("the keyboard is shown", shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }
}
