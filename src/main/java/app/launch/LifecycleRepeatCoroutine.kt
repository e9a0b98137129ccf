/*
 * Suspends while block runs the first time the owner reaches minActiveState, and cancels scope
 * after block completes or on any later re-entry.
 */
package app.launch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs block only once when the state is reached, then cancels scope
suspend fun LifecycleOwner.repeatOnLifecycleCoroutine(
    scope: CoroutineScope,
    minActiveState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
) {
    var firstTime = false
    repeatOnLifecycle(minActiveState) {
        // A re-entry after the state was lost skips block.
        if (firstTime) {
            scope.cancel()
            return@repeatOnLifecycle
        }
        firstTime = true
        block(this)
        scope.cancel()
    }
}
