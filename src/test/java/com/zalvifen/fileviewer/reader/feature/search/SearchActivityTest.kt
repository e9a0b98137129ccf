/*
 * Tests document search started from the home screen. Before each test, Docs writes three files
 * into an H2Search folder and Docs.scan runs. Annual-Report.pdf is kept as report, so a test can
 * compare the path the viewer opens or delete the file. searchFromHome presses the home's search
 * button and builds SearchActivity from the intent the home started. Every controller goes into
 * opened, so close can pause, stop and destroy it, with runCatching swallowing failures. Queries
 * are typed into the toolbar's search field, and results are read as file names from the adapter
 * snapshot and polled with Docs.waitUntil, because the list updates later.
 */
package com.zalvifen.fileviewer.reader.feature.search

import android.content.Intent
import android.os.Looper
import android.view.View
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertNull
import t2support.Docs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val opened = ArrayList<ActivityController<*>>()
    private lateinit var report: File

    @Before
    fun makeAndScan() {
        val dir = Docs.dir("H2Search")
        report = Docs.pdf(File(dir, "Annual-Report.pdf"))
        Docs.docx(File(dir, "report-notes.docx"))
        Docs.txt(File(dir, "shopping.txt"))
        Docs.scan()
    }

    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /** The home's search button, then the search screen it starts. */
    private fun searchFromHome(): SearchActivity {
        val home = Robolectric.buildActivity(MainDocumentActivity::class.java).setup().also { opened.add(it) }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the safe-click guard
        home.binding.btnSearch.performClick()
        val intent: Intent = StartTestWait.started(home, SearchActivity::class.java)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().also { opened.add(it) }.get()
        // Lets the new search screen's posted work run for a second before a test types or reads
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return search
    }

    /**
     * Each snapshot item is cast to DocFile, and the !! fails the test while favAdapter is still
     * null.
     */
    private fun names(a: SearchActivity) = a.favAdapter!!.dataSnapshot.map { (it as DocFile).fileName }

    private fun type(a: SearchActivity, query: String) = a.toolbarHelper.searchEditText!!.setText(query)

    @Test
    fun searchFromTheHomeFindsDocumentsByNameAndOpensTheResult() {
        val a = searchFromHome()
        // Waiting for all three files before typing makes the later checks see a filtered list,
        // not one still loading.
        Docs.waitUntil("every document listed") { names(a).containsAll(listOf("Annual-Report.pdf", "report-notes.docx", "shopping.txt")) }

        type(a, "REPORT")
        // REPORT in capitals still matches both Annual-Report.pdf and report-notes.docx, so
        // matching ignores case; shopping.txt drops out.
        Docs.waitUntil("the matches") { names(a).toSet() == setOf("Annual-Report.pdf", "report-notes.docx") }

        val row = names(a).indexOf("Annual-Report.pdf")
        Docs.row(a.binding.rcvFile, row).findViewById<View>(R.id.layoutDetail).performClick()
        val viewer = StartTestWait.started(a, ViewDocumentActivity::class.java)
        // The viewer gets the tapped result as a DocFile under intent_doc_file, and its file field
        // must equal the written file's path.
        assertEquals(report.path, viewer.getParcelableExtra<DocFile>("intent_doc_file")!!.file)
    }

    @Test
    fun aQueryWithoutMatchesShowsNoResultsAndClearingItListsAllAgain() {
        val a = searchFromHome()
        type(a, "zzz-none")
        Docs.waitUntil("no results") { names(a).isEmpty() }
        assertEquals(View.VISIBLE, a.binding.noFile.layout.visibility)
        assertEquals(a.getString(R.string.no_results_found), a.binding.noFile.textView.text.toString())

        // An empty query lists every document again and hides the no-results layout.
        type(a, "")
        Docs.waitUntil("all documents again") { names(a).containsAll(listOf("Annual-Report.pdf", "report-notes.docx", "shopping.txt")) }
        assertTrue(a.binding.noFile.layout.visibility != View.VISIBLE)
    }

    @Test
    fun aResultWhoseFileIsGoneSaysSoAndOpensNothing() {
        val a = searchFromHome()
        type(a, "annual")
        Docs.waitUntil("the match") { names(a) == listOf("Annual-Report.pdf") }
        // The file is deleted after its row is listed, so the row is still there when tapped but
        // its file is not.
        assertTrue(report.delete())

        Docs.row(a.binding.rcvFile, 0).findViewById<View>(R.id.layoutDetail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(a.getString(R.string.title_file_not_exists_s), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
