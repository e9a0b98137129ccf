/*
 * Checks which tools the viewer turns on for each document type by opening a docx, a pptx, a pdf
 * and a txt file in turn. For each file, tools() opens the viewer, waits for pages and 1.6 s of
 * looper time, and opens the options sheet. It then reports edit-button visibility,
 * slideshow-button visibility and whether print is among the sheet's options, in that order. Each
 * controller goes into opened so close() tears all four down after the test.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view

import android.os.Looper
import android.view.View
import app.dialogs.OptionBottomDialog
import app.documents.MenuOptions
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import t2support.Docs
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Which of the viewer's tools a document type gets (the rules the viewer's jobs rest on). */
@RunWith(RobolectricTestRunner::class)
class ViewDocumentToolsTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Collects every controller tools() builds, so close() shuts them all down after the test.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /** For [file]: edit shown, slideshow shown, print offered in the options sheet. */
    private fun tools(file: File): List<Boolean> {
        val controller = Robolectric.buildActivity(ViewDocumentActivity::class.java, T3Files.docIntent(ViewDocumentActivity::class.java, file)).setup()
        opened.add(controller)
        val activity = controller.get()
        T3Files.waitUntil("the document's pages") { activity.pageCount > 0 }
        // Time is advanced before the more button is clicked so the viewer's delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        activity.findViewById<View>(R.id.btnMore).performClick()
        val sheet = Docs.shown<OptionBottomDialog>(activity)
        return listOf(
            activity.findViewById<View>(R.id.btn_edit).visibility == View.VISIBLE,
            activity.findViewById<View>(R.id.btnSlide).visibility == View.VISIBLE,
            sheet.options.contains(MenuOptions.print),
        )
    }

    @Test
    fun onlyAPresentationGetsTheSlideshowOnlyAPdfPrintAndOnlyOfficeFilesEdit() {
        // A zip with a single slide entry is the smallest presentation the test builds.
        val pptx = File(tmp.root, "deck.pptx").apply {
            ZipOutputStream(FileOutputStream(this)).use { it.putNextEntry(ZipEntry("ppt/slides/slide1.xml")); it.write("<a:p><a:t>One</a:t></a:p>".toByteArray()) }
        }
        // Each triple reads edit, slideshow, print: docx gets edit only, pptx gets edit and
        // slideshow, pdf gets print only, and txt gets none.
        assertEquals("docx", listOf(true, false, false), tools(T3Files.docx(File(tmp.root, "letter.docx"), "Dear all")))
        assertEquals("pptx", listOf(true, true, false), tools(pptx))
        assertEquals("pdf", listOf(false, false, true), tools(T3Files.pdf(File(tmp.root, "report.pdf"), 1)))
        assertEquals("txt", listOf(false, false, false), tools(File(tmp.root, "notes.txt").apply { writeText("plain") }))
    }
}
