/*
 * Runs the collector on the given state, then freezes the result it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferencesLoadedFlag(
    private val collector: suspend (Preferences) -> Preferences,

    ) {
    suspend operator fun invoke(state: Preferences): Preferences {
        val result = collector.invoke(state)
        (result as MutablePreferences).freeze()
        return result
    }
}
