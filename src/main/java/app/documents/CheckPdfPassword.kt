/*
 * Tries to open the document's PDF with a password, records whether it opened, and hands the
 * result to ApplyActionCoroutine on the main dispatcher along with the checkOnly flag, listener
 * and callback.
 */
package app.documents

import android.util.Log
import app.handlers.LoadingDialog
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPdfPassword(
    private val password: String,
    private val docFile: DocFile,
    private val checkOnly: Boolean,
    private val listener: LoadingDialog?,
    private val onResult: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        // An empty password keeps whatever password the DocFile already holds, so the load below
        // tries that one.
        if (password.length > 0) {
            docFile.password = password
        }
        // Starts true so that only a completed load or a non-password read failure clears it.
        var isEncrypted = true
        try {
            val pdfByteArray = PDDocument.load(File(docFile.file), docFile.password)
            if (pdfByteArray.isEncrypted) pdfByteArray.setAllSecurityToBeRemoved(true)
            pdfByteArray.close()
            isEncrypted = false
        } catch (e: InvalidPasswordException) {
            Log.d("Exxxxxxxx", "checkPdfDecrypt: " + e.message)
            isEncrypted = true
        } catch (e: IOException) {
            isEncrypted = false
        }
        if (!isEncrypted) {
            docFile.setIsNoPass(true)
        }
        withContext(
            Dispatchers.Main,
            ApplyActionCoroutine(checkOnly, listener, onResult, isEncrypted, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
