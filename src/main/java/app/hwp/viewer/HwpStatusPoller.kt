/*
 * Collects the activity field's fourthLazy flow, debounced at 100 ms, into HwpStatusUpdate; poll
 * stays suspended while collection runs.
 */
package app.hwp.viewer

import app.collector.HwpStatusUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

class HwpStatusPoller(private val activity: FileViewModel) {

    suspend fun poll() {
        (activity.fourthLazy.value as Flow<Any?>).debounce(100).collect(HwpStatusUpdate(activity, 2))
    }

}
