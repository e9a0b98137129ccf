/*
 * Feeds each message received from state.flow to state.action, one per unit of state.count.
 */
package app.datastore

import app.actor.UpdateState
import kotlinx.coroutines.ensureActive

internal suspend fun collectLoop(state: UpdateState) {
    check(state.count.get() > 0)
    while (true) {
        state.store.coroutineContext.ensureActive()
        val upstream = state.action
        val intermediate = state.flow
        upstream(intermediate.receive())
        // Each pass uses one unit of the count, and returning at zero keeps it from going
        // negative.
        if (state.count.decrementAndGet() == 0)
            return
    }
}
