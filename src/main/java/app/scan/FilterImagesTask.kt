/*
 * Rebuilds scannedImages from the regular files in the scanned folder. It keeps the files whose
 * names contain the filter's search text and sorts them by the filter's type and direction. The
 * filter is saved on the view model and in shared preferences first, and if that fails, loading is
 * hidden and the list is left untouched. On every other path, loading is hidden at the end.
 */
package app.scan

import app.font.ItemComparator
import app.documents.DocScanner
import app.doc.filter.SortComparator
import com.zalvifen.fileviewer.reader.data.model.Filter
import app.filemodel.FileItem
import java.io.File
import java.util.Locale

internal suspend fun ScanViewModel.filterImagesTask(filter: Filter) {
    // Throws if scannedImage is not a FileItem, and listFiles returns null for a missing or
    // unreadable folder, which orEmpty turns into an empty list.
    val sourceFolder = (scannedImage as FileItem).path
    val filterings = File(sourceFolder).listFiles { file -> file.isFile }
        .orEmpty()
        .map { src -> src.absolutePath }
        .map { path -> DocScanner.toDocFile(File(path)) }
    try {
        this.filter = filter
        sharedPrefs.setFilter(filter)
    } catch (e: Exception) {
        hideLoading()
        return
    }
    try {
        scannedImages.apply {
            clear()
            addAll(
                filterings.filter { docFile ->
                    val fileName = docFile.fileName.lowercase(Locale.ROOT)
                    // Lowercasing both sides with Locale.ROOT makes the match case-insensitive,
                    // and an empty search text matches every file.
                    val query   = filter.textSearch.lowercase(Locale.ROOT)
                    fileName.contains(query)
                },
            )
            when (filter.type) {
                Filter.Type.FILE_NAME -> {
                    val comparator = String.CASE_INSENSITIVE_ORDER
                    if (filter.sort == Filter.Sort.ASC) {
                        sortWith(SortComparator(comparator, 2))
                    } else {
                        sortWith(SortComparator(comparator, 3))
                    }
                }

                Filter.Type.TIME -> {
                    // The size check skips sorting when there are fewer than two items.
                    if (size > 1) {
                        if (filter.sort == Filter.Sort.ASC) {
                            sortWith(ItemComparator(9))
                        } else {
                            sortWith(ItemComparator(11))
                        }
                    }
                }

                Filter.Type.FAVORITE_TIME -> {
                    if (size > 1) {
                        if (filter.sort == Filter.Sort.ASC) {
                            sortWith(ItemComparator(10))
                        } else {
                            sortWith(ItemComparator(12))
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // a failed filter or sort still ends the loading below
    }
    hideLoading()
}
