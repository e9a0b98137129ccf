package app.documents

import android.util.Log
import app.dialogs.SubscriptionDialogListener
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPdfPassword(
    private val password: String,
    private val docFile: DocFile,
    private val checkOnly: Boolean,
    private val listener: SubscriptionDialogListener,
    private val onResult: (Boolean) -> Unit
) {
    suspend fun run() {
        // An empty password keeps the one already stored on the file.
        if (password.length > 0) {
            docFile.password = password
        }
        var isEncrypted = true
        try {
            val pdfByteArray = PDDocument.load(File(docFile.path), docFile.password)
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
            docFile.isUnlocked = true
        }
        withContext(
            Dispatchers.Main,
            ApplyPasswordCoroutine(checkOnly, listener, onResult, isEncrypted, null)
        )
    }
}
