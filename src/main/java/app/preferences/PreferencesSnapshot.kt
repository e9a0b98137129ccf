package app.preferences

import java.util.Collections

class PreferencesSnapshot(
    private val collector: suspend (PreferencesState) -> Unit
) {
    suspend operator fun invoke(state: BasePreferences): PreferencesState {
        // Copies the input map, so the new state, loaded false, is detached from it.
        val newPreferences =
            Collections.unmodifiableMap((state as PreferencesState).preferences).toMutableMap()
        val newState = PreferencesState(newPreferences, false)
        collector.invoke(newState)
        return newState
    }
}
