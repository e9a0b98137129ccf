/*
 * Opens CreateFileActivity, waits for its new-file list to have a row at position 2, and clicks
 * it. It then checks that EditDocumentActivity starts in template and edit mode on a copy named
 * document-blank.docx, a zip holding word/document.xml. The editor is built from that same intent
 * and must lay out pages on that copy. T3Files.storage runs before each test so external storage
 * exists when the activity starts.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.create

import androidx.recyclerview.widget.RecyclerView
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class CreateFileActivityTest {
    @Before
    fun storage() = T3Files.storage()

    @Test
    fun createsABlankDocxFromTheAssetsAndOpensItInTheEditor() {
        val activity = Robolectric.buildActivity(CreateFileActivity::class.java).setup().get()
        lateinit var list: RecyclerView
        T3Files.waitUntil("the new-file list") {
            // The list may not be inflated yet, so a missing view just means keep waiting.
            list = activity.findViewById(R.id.rcvFiles) ?: return@waitUntil false
            list.findViewHolderForAdapterPosition(2) != null
        }

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertNotNull("the editor is started", started)
        assertEquals(EditDocumentActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("IS_TEMPLATE", false))
        assertTrue(started.getBooleanExtra("IS_EDIT", false))
        val copy = File(started.data!!.path!!)
        assertEquals("document-blank.docx", copy.name)
        ZipFile(copy).use { assertNotNull(it.getEntry("word/document.xml")) }

        // Building the editor from the started intent shows that the intent alone is enough to
        // open the copy.
        val editor = Robolectric.buildActivity(EditDocumentActivity::class.java, started).setup().get()
        T3Files.waitUntil("the editor's pages") { editor.pageCount > 0 }
        assertEquals(copy.toURI(), File(editor.documentUri!!.path!!).toURI())
    }
}
