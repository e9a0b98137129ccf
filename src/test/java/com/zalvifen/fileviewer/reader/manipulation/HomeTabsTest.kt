/*
 * Checks that the home's Recent tab (type 0) and Bookmarks tab (type 1) respond to opening a file
 * and starring it. tab() waits until the FileListFragment of a given type has an adapter, and
 * names() reads each row's tev_name. The test opens a PDF through the drawer's file manager and
 * waits for it at the top of Recent. It checks the file is not yet in Bookmarks, taps its star in
 * Recent, and then waits for it in Bookmarks.
 */
package com.zalvifen.fileviewer.reader.manipulation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.databinding.FragmentRecentBinding
import app.filelist.FileListFragment
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import t2support.Docs
import java.io.File

/** The home's Recent and Bookmarks tabs follow the app's own events. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @After
    fun close() = Docs.closeAll()

    private fun tab(home: MainDocumentActivity, type: Int): FileListFragment {
        // The adapter must be set before rows are read. Otherwise names() would see no items.
        StartTestWait.until("tab $type") { home.supportFragmentManager.fragments.any { it is FileListFragment && it.fileType == type && it.adapter != null } }
        return home.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().first { it.fileType == type }
    }

    private fun show(home: MainDocumentActivity, position: Int) {
        home.binding.tabSelector.getTabAt(position)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Both tabs are read through FragmentRecentBinding's rcvFile.
     */
    private fun list(tab: FileListFragment) = (tab.binding as FragmentRecentBinding).rcvFile

    /**
     * With no adapter the count is 0, so names() returns an empty list instead of failing.
     */
    private fun names(tab: FileListFragment): List<String> =
        (0 until (list(tab).adapter?.itemCount ?: 0)).map { StartTestWait.row(list(tab), it).findViewById<TextView>(R.id.tev_name).text.toString() }

    @Test
    fun aFileOpenedFromTheHomeShowsInRecentAndItsStarInBookmarks() {
        H1Home.freshScanner()
        H1Home.allFiles(true)
        val pdf = Docs.pdf(File(Docs.dir("H1Tabs"), "picked.pdf"))
        Docs.scan()
        val home = H1Home.home()

        // the drawer's file manager: the picker answers with the file
        H1Home.drawer(home, home.settingProvider.fileManagerItem)
        val request = shadowOf(home).nextStartedActivityForResult
        // Delivers the picker's answer as RESULT_OK with the PDF's file URI. The home then starts
        // ViewDocumentActivity.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        StartTestWait.started(home, ViewDocumentActivity::class.java)
        val recent = tab(home, 0)
        // firstOrNull checks that the opened file sits at the top of Recent.
        StartTestWait.until("the recent tab's row") { names(recent).firstOrNull() == "picked.pdf" }
        show(home, 1)
        // Before the star is tapped, Bookmarks does not list the file.
        assertFalse(names(tab(home, 1)).contains("picked.pdf"))

        // its star in the recent tab
        show(home, 0)
        // The star on Recent's first row, which is picked.pdf.
        StartTestWait.row(list(recent), 0).findViewById<android.view.View>(R.id.btnFavorite).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        show(home, 1)
        StartTestWait.until("the bookmarks tab's row") { names(tab(home, 1)).contains("picked.pdf") }
    }
}
