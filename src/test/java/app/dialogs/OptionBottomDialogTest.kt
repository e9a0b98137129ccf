/*
 * Exercises the rename and remove-from-recent options of the file option sheet against real files
 * and the app's database, using the Docs test helpers. Each test starts from a fresh report.pdf
 * that is scanned into the index, and Docs.closeAll runs afterwards. Work finished off the main
 * thread is awaited with Docs.waitUntil, which polls a database column or an adapter. Toasts are
 * read after idling the main looper. The rename tests check the file system, the recent table and
 * the in-memory document together, so a rename that updates only one of them fails.
 */
package app.dialogs

import android.view.View
import androidx.core.os.bundleOf
import app.databinding.RenameFileBinding
import app.documents.DocScanner
import app.documents.DocTypes
import app.documents.MenuOptions
import android.os.Looper
import com.documentreader.documentviewer.office.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import t2support.Docs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OptionBottomDialogTest {
    /**
     * Called after every test, however the test ended.
     */
    @After
    fun close() = Docs.closeAll()

    /**
     * Assigned again before each test; the rename tests compare against its original path.
     */
    private lateinit var pdf: File

    @Before
    fun makeAndScan() {
        pdf = Docs.pdf(File(Docs.dir(), "report.pdf"))
        // The file exists before the scan, so the index picks it up.
        Docs.scan()
    }

    @Test
    fun renameKeepsTheExtensionAndRejectsForbiddenCharactersAndAnEmptyName() {
        val a = Docs.detail(3, 1)
        Docs.pickOption(a, 0, 1)
        val rename = Docs.shown<FileRenameDialog>(a)
        val b = rename.binding as RenameFileBinding
        // The field opens with the name minus its .pdf extension, and that extension is kept on
        // save.
        assertEquals("report", b.edtName.text.toString())

        // Each of these characters must disable OK and show the error text. The bad string is
        // passed as the assertion message, so a failure names the character that caused it.
        for (bad in listOf("a<b", "a>b", "a?b", "a/b", "a\"b", "a:b", "a|b", "a*b")) {
            b.edtName.setText(bad)
            assertFalse(bad, b.btnOk.isEnabled)
            assertEquals(bad, View.VISIBLE, b.tevError.visibility)
        }
        // Blank input also disables OK but shows no error message, so the two cases differ by the
        // error's visibility.
        b.edtName.setText("  ")
        assertFalse(b.btnOk.isEnabled)
        assertTrue(b.tevError.visibility != View.VISIBLE)

        b.edtName.setText("renamed")
        assertTrue(b.btnOk.isEnabled)
        b.btnOk.performClick()

        val renamed = File(pdf.parent, "renamed.pdf")
        // The rename counts as done once the recent table holds only the new path; the file checks
        // run after that.
        Docs.waitUntil("the rename") { Docs.column("SELECT path FROM recent") == listOf(renamed.path) }
        assertTrue(renamed.exists())
        assertFalse(pdf.exists())
        // The list row must also show the new name, which proves the adapter item was refreshed.
        Docs.waitUntil("the renamed row") { a.favAdapter!!.items.map { (it.value as com.zalvifen.fileviewer.reader.manipulation.model.DocFile).fileName } == listOf("renamed.pdf") }
    }

    @Test
    fun renameToAnExistingNameLeavesBothFilesAndKeepsTheDialogOpen() {
        // A text file with the target name creates the clash, and a second scan indexes it.
        val other = Docs.txt(File(pdf.parent, "taken.pdf"))
        Docs.scan()
        val a = Docs.detail(3, 2)
        // The row is found by the original PDF's path instead of by a fixed position.
        Docs.pickOption(a, a.favAdapter!!.dataSnapshot.indexOfFirst { it.file == pdf.path }, 1)
        val rename = Docs.shown<FileRenameDialog>(a)
        (rename.binding as RenameFileBinding).edtName.setText("taken")
        (rename.binding as RenameFileBinding).btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(rename.getString(R.string.files_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(pdf.exists())
        // The existing file's content is unchanged, and the dialog stays added so another name can
        // be entered.
        assertEquals("t2 text taken.pdf", other.readText())
        assertTrue(rename.isAdded)
    }

    @Test
    fun aRenameTheFileSystemRefusesLeavesTheIndexOnTheFile() {
        val a = Docs.detail(3, 1)
        val doc = a.favAdapter!!.dataSnapshot[0]
        Docs.pickOption(a, 0, 1)
        val rename = Docs.shown<FileRenameDialog>(a)
        (rename.binding as RenameFileBinding).edtName.setText("a".repeat(300)) // longer than a file name may be
        (rename.binding as RenameFileBinding).btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(rename.getString(R.string.rename_files_failed), ShadowToast.getTextOfLatestToast())
        Thread.sleep(1000) // time for an index update on IO, had one been started
        // doc is the object taken before the rename, and its path must still be the original.
        assertEquals(pdf.path, doc.file)
        // none() allows the table to be empty or to hold the original path, but not to hold any
        // other path.
        assertTrue(Docs.column("SELECT path FROM recent").none { it != pdf.path })
    }

    @Test
    fun removeFromRecentDeletesTheRecentRow() {
        val a = Docs.detail(3, 1)
        val doc = a.favAdapter!!.dataSnapshot[0]
        DocScanner.removeFile(doc) // what opening a document runs: add to recent
        Docs.waitUntil("the recent row") { Docs.column("SELECT path FROM recent") == listOf(pdf.path) }

        OptionBottomDialog().apply {
            // The sheet is built directly with only the remove-recent option, so row 0 is that
            // option.
            arguments = bundleOf("docFile_bundle" to doc, "pos_bundle" to 0, "bundle_list" to arrayListOf(MenuOptions.removeRecent))
        }.show(a.supportFragmentManager, "OptionBottomDialog")
        Docs.row(Docs.shown<OptionBottomDialog>(a).binding.list, 0).performClick()

        Docs.waitUntil("the recent row removed") { Docs.column("SELECT path FROM recent").isEmpty() }
        // Both the table and DocScanner.recentMatched must lose the document.
        assertFalse(DocScanner.recentMatched.contains(doc))
    }
}
