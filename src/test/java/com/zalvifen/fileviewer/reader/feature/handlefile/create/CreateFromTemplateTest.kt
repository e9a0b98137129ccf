/*
 * Follows a template from the create screen to the home's Word list. The test taps Templates,
 * waits for the twelve-item template list, and picks row 6; the editor must then open a
 * byte-for-byte copy of the asset document-letter.docx in template mode. Save as is answered with
 * a name and with the picker's result, a file in external storage's Documents folder, and the test
 * waits for the copy's bytes to land there and for the editor's rescan. Leaving the editor deletes
 * the app's copy, and after a fresh scan the Word list's first row opens the kept file in
 * ViewDocumentActivity.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.create

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.databinding.FragmentDocDetailBinding
import app.documents.DocScanner
import app.ui.fragment.TemplateListFragment
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import t2support.Docs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreateFromTemplateTest {
    @Before
    fun storage() = T3Files.storage()

    @After
    fun close() = Docs.closeAll()

    @Test
    fun aTemplateOfTheTwelveOpensAsATemplateCopyInTheEditorAndIsKeptWhereTheUserSavesIt() {
        H1Home.freshScanner()
        val activity = Robolectric.buildActivity(CreateFileActivity::class.java).setup().get()
        // Idles a second so the create screen's start-up work is done before the Templates tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.tvTemplate).performClick()
        lateinit var templates: TemplateListFragment
        T3Files.waitUntil("the template list") {
            templates = activity.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().firstOrNull() ?: return@waitUntil false
            // Also waits for the fragment's view and the adapter's count, because the fragment is
            // added after the click and its list fills later.
            templates.view != null && templates.binding.filesList.adapter?.itemCount == 12
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StartTestWait.row(templates.binding.filesList, 6).performClick() // "Letter.docx"

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditDocumentActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("IS_TEMPLATE", false))
        val copy = File(started.data!!.path!!)
        assertEquals("document-letter.docx", copy.name)
        // The copy has to equal the asset exactly, so copying changes nothing.
        assertArrayEquals(activity.assets.open("document-letter.docx").readBytes(), copy.readBytes())
        val editor = Robolectric.buildActivity(EditDocumentActivity::class.java, started).setup().get()
        T3Files.waitUntil("the editor's pages") { editor.pageCount > 0 }
        assertTrue(editor.templateFlag)

        // Save as: a name, then the picker's file in shared storage
        editor.findViewById<View>(R.id.btn_save_as).performClick()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        // The name prompt has a single EditText.
        T3Files.find(prompt.window!!.decorView, EditText::class.java).single().setText("My letter")
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(editor).nextStartedActivityForResult
        // The picker's title is the typed name plus the template's .docx extension.
        assertEquals("My letter.docx", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val documents = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }
        // The picked file starts out empty, as a create-document picker leaves it, and the editor
        // writes into it.
        val kept = File(documents, "My letter.docx").apply { createNewFile() }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(kept)))
        // Waits on the bytes themselves, because the write finishes after the result is received.
        T3Files.waitUntil("the kept document") { kept.readBytes().contentEquals(copy.readBytes()) }
        T3Files.waitUntil("the editor's rescan") { DocScanner.scanStatus.value == 2 }

        // leaving the editor drops the app's own copy; the kept one opens again from the home's Word list
        editor.onBackPressed()
        // The copy is gone straight after onBackPressed, with no wait.
        assertFalse(copy.exists())
        // A new scan finds the kept file in Documents.
        Docs.scan()
        val words = Docs.detail(1, 1)
        Docs.row((words.binding as FragmentDocDetailBinding).rcvData, 0).findViewById<View>(R.id.layoutDetail).performClick()
        // The row opens the kept path, not the deleted copy.
        assertEquals(kept.path, StartTestWait.started(words, ViewDocumentActivity::class.java).data!!.path)
    }
}
