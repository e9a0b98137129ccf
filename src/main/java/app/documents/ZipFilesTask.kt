package app.documents

import android.net.Uri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * result is only ever set to false here, so the caller must set it to true beforehand.
 */
internal suspend fun ZipFilesTask(files: ArrayList<File>, outputFolderPath: File, result: Ref.BooleanRef, callback: (Boolean) -> Unit) {

    try {
        val hashSet: HashSet<String> = HashSet()
        val newList: ArrayList<File> = ArrayList()
        // Keep only the first file for each name, in the original order
        files.forEach { if (hashSet.add(it.name)) newList.add(it) }
        // outputFolderPath is written as the zip file itself.
        val fileOutputStream = FileOutputStream(outputFolderPath)
        val zipOutputStream = ZipOutputStream(BufferedOutputStream(fileOutputStream))
        val bArr = ByteArray(1024)
        newList.forEach { file ->
            val path = Uri.fromFile(file).path
            val fileInputStream = FileInputStream(file)
            val bufferedInputStream = BufferedInputStream(fileInputStream, 1024)
            // The entry name is the last path segment. Files with the same name would produce
            // duplicate entries, which the name filter above prevents.
            zipOutputStream.putNextEntry(ZipEntry(if (path != null) path.substring(path.lastIndexOf("/") + 1) else null))
            while (true) {
                // Copies in 1024-byte chunks until read returns -1.
                val read = bufferedInputStream.read(bArr, 0, 1024)
                if (read == -1) {
                    break
                } else {
                    zipOutputStream.write(bArr, 0, read)
                }
            }
            bufferedInputStream.close()
        }
        // Closing writes the end of the archive; the zip is incomplete until then.
        zipOutputStream.close()
    } catch (e: Exception) {
        result.element = false
    }

    withContext(Dispatchers.Main) {
        callback.invoke(result.element)
    }
}
