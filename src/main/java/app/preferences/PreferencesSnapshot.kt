/*
 * Copies the entries of the incoming state into a new MutablePreferences, lets the collector edit
 * that copy, and returns the copy. The original state's map is left untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import java.util.Collections

class PreferencesSnapshot(
    private val collector: suspend (MutablePreferences) -> Unit
) {
    suspend operator fun invoke(state: Preferences): MutablePreferences {
        // toMutableMap makes a separate map, and the cast requires the state to be
        // MutablePreferences.
        val newPreferences =
            Collections.unmodifiableMap((state as MutablePreferences).preferencesMap).toMutableMap()
        val newState = MutablePreferences(newPreferences, false)
        collector.invoke(newState)
        return newState
    }
}
