package com.zalvifen.fileviewer.reader.feature.handlefile.create

import android.os.Looper
import android.view.View
import app.ui.fragment.TemplateListFragment
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreateFromTemplateTest {
    @Before
    fun storage() = T3Files.storage()

    @Test
    fun aTemplateOfTheTwelveOpensAsATemplateCopyInTheEditor() {
        val activity = Robolectric.buildActivity(CreateFileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.tvTemplate).performClick()
        lateinit var templates: TemplateListFragment
        T3Files.waitUntil("the template list") {
            templates = activity.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().firstOrNull() ?: return@waitUntil false
            templates.view != null && templates.binding.filesList.adapter?.itemCount == 12
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StartTestWait.row(templates.binding.filesList, 6).performClick() // "Letter.docx"

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditDocumentActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("IS_TEMPLATE", false))
        val copy = File(started.data!!.path!!)
        assertEquals("document-letter.docx", copy.name)
        assertArrayEquals(activity.assets.open("document-letter.docx").readBytes(), copy.readBytes())
        val editor = Robolectric.buildActivity(EditDocumentActivity::class.java, started).setup().get()
        T3Files.waitUntil("the editor's pages") { editor.pageCount > 0 }
        assertTrue(editor.templateFlag)
    }
}
