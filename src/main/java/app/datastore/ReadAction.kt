/*
 * Handles a store action. A ReadRequest reads at once, and a MessageState triggers a read only
 * when the store is empty or in an error state.
 */
package app.datastore

internal suspend fun readAction(store: KeyStore, action: Any?) {
    when (action) {
        is ReadRequest -> {
            store.readFrom(action)
        }
        is MessageState -> {
            when (val current = store.currentState.value) {
                is ReadyState -> {}
                is ErrorState -> {
                    // Rereads only if this is the same error the message carried, so a newer error
                    // is not retried again.
                    if (current === action.state)
                        store.read()
                }
                NoneState -> {
                    store.read()
                }
                is FinalState -> {
                    throw IllegalStateException("Can\'t read in final state.")
                }
            }
        }
    }
}
