package app.filescan

import app.filemodel.FileRecord
import app.filemodel.PdfSuccess
import app.filemodel.ScanState
import app.filemodel.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Emits a start state, scans the PDF folder on the IO dispatcher, then emits the found files.
 */
class ScanAllJob(private val scanner: PdfScanner) {

    fun scanAll(): Flow<ScanState> = flow {
        emit(UiState.LOADING)
        val all = ArrayList<FileRecord>()
        // Scanning touches disk and the database, so it runs on IO. Emission then continues in the
        // collector's context.
        withContext(Dispatchers.IO) {
            ScanPdfJob(scanner, all).run()
        }
        // The list is filled only inside withContext, so it is complete by this point.
        emit(PdfSuccess(all))
    }
}
