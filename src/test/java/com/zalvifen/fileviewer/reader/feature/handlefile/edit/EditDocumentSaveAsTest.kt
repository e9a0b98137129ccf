package com.zalvifen.fileviewer.reader.feature.handlefile.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Save as (issue 9): the editor's create-document picker in its first save mode (the document in its own format).
 * In the app only the engine's export calls the picker (saveMode 1, EditDocumentActivityTest); the engine's own
 * save-as button is not in the stand-in, so the test launches the editor's picker itself.
 */
@RunWith(RobolectricTestRunner::class)
class EditDocumentSaveAsTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    private fun editedMemo(): Pair<EditDocumentActivity, File> {
        val memo = File(tmp.root, "memo.txt").apply { writeText("first draft") }
        val activity = Robolectric.buildActivity(EditDocumentActivity::class.java, T3Files.docIntent(EditDocumentActivity::class.java, memo, edit = true)).setup().get()
        T3Files.waitUntil("the document's pages") { activity.pageCount > 0 }
        T3Files.find(activity.findViewById<ViewGroup>(R.id.doc_inner_container), EditText::class.java).single().setText("second draft")
        activity.activityResultLauncher.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).setType("text/plain"))
        return activity to memo
    }

    @Test
    fun saveAsWritesTheEditedDocumentToThePickedFileAndLeavesTheOriginal() {
        val (activity, memo) = editedMemo()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = File(tmp.root, "copy.txt").apply { createNewFile() }

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        T3Files.waitUntil("the picked file") { picked.readText() == "second draft" }
        assertEquals("first draft", memo.readText())
        assertEquals(activity.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aCancelledPickerSavesNothing() {
        val (activity, memo) = editedMemo()
        val picker = shadowOf(activity).nextStartedActivityForResult

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("first draft", memo.readText())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
