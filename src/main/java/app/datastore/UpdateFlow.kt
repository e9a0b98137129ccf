/*
 * Streams store state to a collector. It first queues a read when the store isn't ready, then
 * unwraps each state through StoreReader mode 0.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal suspend fun updateFlow(store: KeyStore, collector: FlowCollector<Any?>) {
    val currentState = store.currentState.value
    if (currentState !is ReadyState) {
        store.actor.addPendingAction(MessageState(currentState))
    }
    // skips the state that was current when collecting started
    store.currentState
        .dropWhile { it === currentState && currentState !is ReadyState && currentState !is FinalState }
        .collect(StoreReader(collector, 0))
}
