/*
 * Each test starts from editedMemo: memo.txt reading "first draft" is opened in the editor, its
 * text is changed to "second draft", and Save as is pressed. answerName reads the prompt's
 * suggested text, types the answer and presses OK, and the test then plays the picker's result
 * through shadowOf(activity).receiveResult. The cases are a save to the picked file, a blank name
 * that is refused with a toast and asked again, and a cancelled picker that leaves everything as
 * it was.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.edit

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Save as: the editor's Save as asks a name (the engine), then the create-document picker for a document of the
 * same type under that name (the app, save mode 0), and writes the edited document to the picked file.
 */
@RunWith(RobolectricTestRunner::class)
class EditDocumentSaveAsTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Returns the original file with the activity, so a test can check the original stays
     * untouched.
     */
    private fun editedMemo(): Pair<EditDocumentActivity, File> {
        val memo = File(tmp.root, "memo.txt").apply { writeText("first draft") }
        val activity = Robolectric.buildActivity(EditDocumentActivity::class.java, T3Files.docIntent(EditDocumentActivity::class.java, memo, edit = true)).setup().get()
        T3Files.waitUntil("the document's pages") { activity.pageCount > 0 }
        T3Files.find(activity.findViewById<ViewGroup>(R.id.doc_inner_container), EditText::class.java).single().setText("second draft")
        activity.findViewById<View>(R.id.btn_save_as).performClick()
        return activity to memo
    }

    /** The name prompt showing: its text, then [name] answered OK. */
    private fun answerName(name: String): String {
        // The latest alert dialog is the name prompt that Save as opened.
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        val field = T3Files.find(prompt.window!!.decorView, EditText::class.java).single()
        // Read before typing, so a test can check that the prompt offered the file name without
        // its extension.
        val shown = field.text.toString()
        field.setText(name)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles so the OK handler's work, a toast or the picker's start, has run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    @Test
    fun saveAsWritesTheEditedDocumentUnderTheGivenNameAndLeavesTheOriginal() {
        val (activity, memo) = editedMemo()
        // The prompt suggests "memo", the file name less .txt.
        assertEquals("memo", answerName("copy"))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // The picker's title adds the original extension to the typed name.
        assertEquals("copy.txt", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val picked = File(tmp.root, "copy.txt").apply { createNewFile() }

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        T3Files.waitUntil("the picked file") { picked.readText() == "second draft" }
        // The original keeps its text, because Save as writes only to the picked file.
        assertEquals("first draft", memo.readText())
        assertEquals(activity.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
        // The editor stays open after a successful Save as.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmptyNameIsRefusedAndAskedAgain() {
        val (activity, _) = editedMemo()

        // A name made of a single space is refused like an empty one.
        answerName(" ")

        assertEquals(activity.getString(R.string.sodk_editor_name_empty), ShadowToast.getTextOfLatestToast())
        // No picker starts for a refused name.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // A new prompt comes up, again suggesting "memo".
        assertEquals("memo", answerName("memo 2"))
        assertEquals("memo 2.txt", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun aCancelledPickerSavesNothing() {
        val (activity, memo) = editedMemo()
        answerName("copy")
        val picker = shadowOf(activity).nextStartedActivityForResult

        // RESULT_CANCELED with no data, as when the user backs out of the picker.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("first draft", memo.readText())
        // No toast at all, so nothing reports a save.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
