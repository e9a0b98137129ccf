package app.preferences

class PreferencesLoadedFlag(
    private val collector: suspend (BasePreferences) -> BasePreferences,

    ) {
    /**
     * Marks the collector's result loaded; that result must be a PreferencesState.
     */
    suspend operator fun invoke(state: BasePreferences): BasePreferences {
        val result = collector.invoke(state)
        (result as PreferencesState).loaded.set(true)
        return result
    }
}
