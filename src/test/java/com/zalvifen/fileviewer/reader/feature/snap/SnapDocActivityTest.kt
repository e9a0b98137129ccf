/*
 * Tests saving an edited snapshot from SnapDocActivity. The snapshot is a PNG written to a
 * temporary folder and passed as the intent's data URI. The done button opens SaveSnapDialog,
 * which openSaveDialog finds among the fragments by class name and waits for. Media is a
 * ContentProvider created under MediaStore.AUTHORITY that keeps each inserted image as a file. The
 * first test names the image and saves it, then expects SnapResultActivity to start with the
 * JPEG's path among its extras, the JPEG to be non-empty and the editor to finish. The second test
 * checks which names keep the save button enabled.
 */
package com.zalvifen.fileviewer.reader.feature.snap

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SnapDocActivityTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /** The media store as far as ImageSaver uses it: an inserted image is a file in Pictures named DISPLAY_NAME.jpg. */
    class Media : ContentProvider() {
        // Inserted files in insertion order; an image's id is its position plus one.
        private val files = ArrayList<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The folder is RELATIVE_PATH under external storage, and it is created if needed. The
            // name is DISPLAY_NAME plus .jpg, so Pictures and Sc_week1 give Pictures/Sc_week1.jpg.
            val dir = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
            files.add(File(dir.apply { mkdirs() }, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg"))
            // The id appended to the URI is the new list size, so the first insert gets 1 and the
            // second gets 2.
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        // Reverses that numbering, so id 1 reads files[0]; an id that was never handed out throws
        // IndexOutOfBoundsException.
        private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt() - 1]
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        override fun getType(uri: Uri) = "image/jpeg"
        // Delete and update change nothing and report zero rows.
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private fun openSaveDialog(): Pair<SnapDocActivity, View> {
        val png = File(tmp.root, "page.png")
        // A 120 x 80 solid blue PNG at quality 100 gives the editor an image it can decode.
        png.outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), SnapDocActivity::class.java).setData(Uri.fromFile(png))
        val activity = Robolectric.buildActivity(SnapDocActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.btnEnd).performClick()
        lateinit var dialog: View
        T3Files.waitUntil("the save dialog") {
            // Reports false until a SaveSnapDialog fragment exists and has a view; that view is
            // then kept in dialog.
            dialog = activity.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "SaveSnapDialog" }?.view ?: return@waitUntil false
            true
        }
        return activity to dialog
    }

    @Test
    fun savesTheSnapshotAsAJpegInPicturesAndOpensTheResult() {
        // The provider is created before the dialog opens, so the saver's insert reaches Media.
        Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY)
        val (activity, dialog) = openSaveDialog()
        dialog.findViewById<EditText>(R.id.tvName).setText("week1")
        dialog.findViewById<View>(R.id.tvOk).performClick()

        T3Files.waitUntil("the result screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(SnapResultActivity::class.java.name, result.component!!.className)
        val saved = File(Environment.getExternalStorageDirectory(), "Pictures/Sc_week1.jpg")
        // Every extra is checked for the saved path, so the test doesn't depend on which key the
        // result screen reads.
        assertTrue(result.extras!!.keySet().any { result.extras!!.get(it) == saved.path })
        assertTrue(saved.length() > 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlankNameOrOneWithAForbiddenCharacterTurnsSaveOff() {
        val (_, dialog) = openSaveDialog()
        val name = dialog.findViewById<EditText>(R.id.tvName)
        val save = dialog.findViewById<View>(R.id.tvOk)

        name.setText("week1")
        assertTrue(save.isEnabled)
        // Before saving, the path line already shows the Pictures folder and the Sc_ prefix on the
        // typed name.
        assertTrue(dialog.findViewById<TextView>(R.id.tvNamePath).text.endsWith("/Pictures/Sc_week1"))
        // Blank text and names containing /, : or ? must each turn save off. The bad name is the
        // assertion message, so a failure shows which one.
        for (bad in listOf("   ", "a/b", "x:y", "what?")) {
            name.setText(bad)
            assertFalse(bad, save.isEnabled)
        }
    }
}
