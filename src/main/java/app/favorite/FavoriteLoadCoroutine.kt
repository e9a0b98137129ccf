package app.favorite

import app.collectors.CollectorJob
import app.filescan.ScanAllJob
import app.flows.BlockFlow

class FavoriteLoadCoroutine(private val context: ScannedPdfViewModel) {
    suspend operator fun invoke() {
        // The scan job receives the repository and null, and every emission goes to a collector
        // built with this view model and 1.
        val scanAll = BlockFlow(ScanAllJob(context.repository, null))
        val collectorJob = CollectorJob(context, 1)
        scanAll.collect(collectorJob)
    }
}
