package app.favorite

import app.filescan.ScanAllJob

class FavoriteLoadCoroutine(private val context: ScannedPdfViewModel) {
    suspend operator fun invoke() {
        // The scan job receives the repository, and every emission goes to the view model's
        // emitResult.
        val scanAll = ScanAllJob(context.repository).scanAll()
        scanAll.collect { context.emitResult(it) }
    }
}
