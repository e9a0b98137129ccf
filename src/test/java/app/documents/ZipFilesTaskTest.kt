/*
 * Checks the zipping task when it runs as a coroutine on the main dispatcher. zip() launches it,
 * drains the main looper so the launched work runs, and returns whatever the task reported through
 * its callback. One test expects each entry name only once, with the first file given keeping it
 * and every content intact. The other test expects false when an input does not exist.
 */
package app.documents

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipFilesTaskTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun zip(files: List<File>, out: File): Boolean? {
        val ok = Ref.BooleanRef().apply { element = true }
        var reported: Boolean? = null
        // Dispatchers.Main runs on Robolectric's main looper, so nothing happens until the idle()
        // below.
        CoroutineScope(Dispatchers.Main).launch { ZipFilesTask(ArrayList(files), out, ok) { reported = it } }
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the callback never ran, which makes an assertEquals(true, ...) in a test fail.
        return reported
    }

    @Test
    fun zipsEachNameOnceWithItsContent() {
        val a = tmp.newFile("a.txt").apply { writeText("alpha") }
        val b = tmp.newFile("b.pdf").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // This file has the same name as a but different content, so only the first a.txt may
        // reach the archive.
        val twin = File(tmp.newFolder("other"), "a.txt").apply { writeText("second") }
        val out = File(tmp.root, "out.zip")

        assertEquals(true, zip(listOf(a, b, twin), out))
        ZipFile(out).use { z ->
            assertEquals(listOf("a.txt", "b.pdf"), z.entries().toList().map { it.name })
            assertEquals("alpha", z.getInputStream(z.getEntry("a.txt")).reader().readText())
            assertTrue(z.getInputStream(z.getEntry("b.pdf")).readBytes().contentEquals(b.readBytes()))
        }
    }

    @Test
    fun reportsFailureForAMissingFile() {
        assertEquals(false, zip(listOf(File(tmp.root, "gone.txt")), File(tmp.root, "out.zip")))
        assertFalse(File(tmp.root, "gone.txt").exists())
    }
}
