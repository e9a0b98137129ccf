/*
 * Hides a folder holding one PDF through the hidden-vault dialog, then unhides it from
 * BlockFolderActivity. At each step it checks three things: the folder_rule table, the scanned PDF
 * list and the vault's own list. Each wait polls a combined condition because those changes land
 * only after the clicks return.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault

import android.view.View
import app.dialogs.HiddenVaultDialog
import app.documents.DocScanner
import app.documents.DocTypes
import com.documentreader.documentviewer.office.R
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import t2support.Docs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BlockFolderActivityTest {
    @After
    fun close() = Docs.closeAll()

    @Test
    fun hidingAFolderTakesItsFilesOutOfTheListsAndUnhidingBringsThemBack() {
        val folder = Docs.dir("T2Docs/private")
        val hidden = Docs.pdf(File(folder, "secret.pdf"))
        val shown = Docs.pdf(File(Docs.dir(), "open.pdf"))
        Docs.scan()
        val a = Docs.detail(3, 2)
        // The row is looked up by path, so the test does not depend on the list's order; if no row
        // matches, indexOfFirst gives -1.
        val row = a.favAdapter!!.dataSnapshot.indexOfFirst { it.file == hidden.path }

        Docs.pickOption(a, row, 4)
        Docs.shown<HiddenVaultDialog>(a).binding.tvBlock.performClick()
        Docs.waitUntil("the folder rule and the rescan") {
            Docs.column("SELECT path FROM folder_rule") == listOf(folder.path) && DocScanner.scanStatus.value == 2 &&
                Docs.paths(DocTypes.PDF.files) == listOf(shown.path)
        }
        // Hiding changes only the lists; the file itself stays on disk.
        assertTrue(hidden.exists())

        val vault = Robolectric.buildActivity(BlockFolderActivity::class.java).setup()
        val list = vault.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvData)
        // Row 0 is the only row, since folder_rule held exactly one path.
        Docs.row(list, 0).findViewById<View>(R.id.tvUnblock).performClick()
        Docs.waitUntil("the rule and its row removed") { Docs.column("SELECT path FROM folder_rule").isEmpty() && list.adapter!!.itemCount == 0 }

        vault.pause().stop().destroy()
        // The lists are compared as sets, so the order in which the rescan lists the two files
        // does not matter.
        Docs.waitUntil("the rescan") { DocScanner.scanStatus.value == 2 && Docs.paths(DocTypes.PDF.files).toSet() == setOf(shown.path, hidden.path) }
    }
}
