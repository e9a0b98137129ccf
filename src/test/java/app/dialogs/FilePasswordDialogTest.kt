/*
 * Builds a PDF encrypted with a user password and opens the password dialog over the tool screen.
 * A wrong password must keep the dialog open with a toast. The right one must close it and leave
 * the password stored on the DocFile.
 */
package app.dialogs

import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import app.documents.DocScanner
import app.filetools.ToolFiles
import com.documentreader.documentviewer.office.R
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Unlocking a password PDF in the tools screen: a wrong password is refused, the right one accepted. */
@RunWith(RobolectricTestRunner::class)
class FilePasswordDialogTest {
    @Before
    fun storage() {
        // Registers an external storage folder so the PDF can be written under it.
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        // Polls for up to 20 seconds, idling the main looper in 100 ms steps and sleeping so
        // background work can finish. The last check is returned, so a timeout fails the caller's
        // assertion.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    private fun submit(dialog: FilePasswordDialog, password: String) {
        DocScanner.pending = false
        dialog.binding.edtName.setText(password)
        dialog.requireView().findViewById<TextView>(R.id.btn_ok)!!.performClick()
    }

    @Test
    fun wrongPasswordKeepsTheDialogOpenAndTheRightOneUnlocks() {
        val file = File(Environment.getExternalStorageDirectory(), "locked.pdf")
        val doc = Document()
        // "secret" is the user password that opens the file; "owner" is the owner password, which
        // governs permissions such as ALLOW_PRINTING.
        PdfWriter.getInstance(doc, FileOutputStream(file)).setEncryption(
            "secret".toByteArray(), "owner".toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        doc.open(); doc.add(Paragraph("Locked")); doc.close()
        val docFile = DocScanner.toDocFile(file)

        val activity = Robolectric.buildActivity(ToolFileActivity::class.java,
            ToolFileActivity.newToolIntent(RuntimeEnvironment.getApplication(), ToolFiles.mergePdf)).setup().get()
        // The dialog reads the document from this argument key.
        val dialog = FilePasswordDialog().apply { arguments = bundleOf("doc_file_bundle" to docFile) }
        dialog.show(activity.supportFragmentManager, "password")
        shadowOf(Looper.getMainLooper()).idle()

        submit(dialog, "guess")
        assertTrue(waitFor { dialog.wrongPassword })
        assertEquals(activity.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast())
        // After a wrong password the dialog stays added, so the user can try again.
        assertTrue(dialog.isAdded)

        submit(dialog, "secret")
        assertTrue(waitFor { !dialog.isAdded })
        assertFalse(dialog.wrongPassword)
        // The accepted password is kept on the DocFile the dialog was given.
        assertEquals("secret", dialog.docFile.password)
    }
}
