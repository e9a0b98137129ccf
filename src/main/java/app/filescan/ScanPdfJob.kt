/*
 * Prepares DataConverted/ScanPdf under external storage, replacing a writable plain file at that
 * path with a directory.
 */
package app.filescan

import android.os.Environment
import app.filemodel.FileRecord
import java.io.File

class ScanPdfJob(
    private val scanner: PdfScanner,
    private val files: ArrayList<FileRecord>
) {
    suspend fun run() {
        val root = File(Environment.getExternalStorageDirectory(), "DataConverted/ScanPdf")
        if (!root.exists()) root.mkdirs()
        if (!root.exists()) root.mkdirs()
        else if (!root.isDirectory && root.canWrite()) {
            root.delete()
            root.mkdirs()
        }
        // Results go into the list given at construction.
        scanner.scanDirectory(files, root)
    }
}
