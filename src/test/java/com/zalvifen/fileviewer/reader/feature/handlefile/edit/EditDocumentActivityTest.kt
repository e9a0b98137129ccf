/*
 * Drives EditDocumentActivity on files in a temporary folder: saving a text edit through the save
 * question on back, exporting to a picked PDF, and deleting an unchanged template copy on back.
 * edit starts the editor with the edit-mode intent from T3Files.docIntent and waits until it
 * reports pages. pageEditor finds the single EditText in the document container. T3Files.storage
 * runs before each test so external storage exists for the activity.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.dialogs.SaveQuestionDialog
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditDocumentActivityTest {
    @Before
    fun storage() = T3Files.storage()

    /**
     * A fresh folder for each test, deleted after it, so the test files stay out of shared
     * storage.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private fun edit(file: File): EditDocumentActivity {
        val intent = T3Files.docIntent(EditDocumentActivity::class.java, file, edit = true)
        val activity = Robolectric.buildActivity(EditDocumentActivity::class.java, intent).setup().get()
        T3Files.waitUntil("the document's pages") { activity.pageCount > 0 }
        return activity
    }

    private fun pageEditor(activity: EditDocumentActivity): EditText =
        T3Files.find(activity.findViewById<ViewGroup>(R.id.doc_inner_container), EditText::class.java).single()

    @Test
    fun editsATextDocumentAndSavesItThroughTheSaveQuestion() {
        val file = File(tmp.root, "memo.txt").apply { writeText("first draft") }
        val activity = edit(file)
        assertTrue("the page has the screen's room", pageEditor(activity).height > 0)

        pageEditor(activity).setText("second draft")
        // Back on a modified document brings up SaveQuestionDialog instead of closing.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found under its class's simple name as the tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(SaveQuestionDialog::class.java.simpleName) as SaveQuestionDialog
        // tvOk answers the question with save.
        dialog.requireView().findViewById<View>(R.id.tvOk).performClick()

        T3Files.waitUntil("the saved file") { file.readText() == "second draft" }
        // Saving clears the modified flag.
        assertEquals(false, activity.isDocModified)
    }

    @Test
    fun exportsTheDocumentAsPdfToThePickedFile() {
        val activity = edit(File(tmp.root, "report.txt").apply { writeText("Quarterly report") })

        val export = activity.findViewById<View>(R.id.btn_export_pdf)
        assertTrue(export.isShown)
        export.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("application/pdf", picker.intent.type)
        // The suggested title is the file name without its .txt extension.
        assertEquals("report", picker.intent.getStringExtra(Intent.EXTRA_TITLE))

        val picked = File(tmp.root, "picked.pdf").apply { createNewFile() }
        // Hands the picked file back as the picker's result, as a successful create-document
        // would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The editor finishes once the export is written, which marks the PDF as ready to read.
        T3Files.waitUntil("the exported PDF") { activity.isFinishing }
        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing)
        val reader = PdfReader(picked.absolutePath)
        // One short line of text fits on a single page.
        assertEquals(1, reader.numberOfPages)
        assertTrue(PdfTextExtractor(reader).getTextFromPage(1).contains("Quarterly report"))
    }

    @Test
    fun leavingAnUnchangedTemplateCopyDeletesIt() {
        // A docx with one empty paragraph, named like the blank template copy.
        val copy = T3Files.docx(File(tmp.root, "document-blank.docx"), "")
        val intent = T3Files.docIntent(EditDocumentActivity::class.java, copy, edit = true, template = true)
        val activity = Robolectric.buildActivity(EditDocumentActivity::class.java, intent).setup().get()
        T3Files.waitUntil("the document's pages") { activity.pageCount > 0 }

        activity.onBackPressed()

        // With the template flag set and no edits, back deletes the file at once and finishes the
        // editor.
        assertFalse(copy.exists())
        assertTrue(activity.isFinishing)
    }
}
