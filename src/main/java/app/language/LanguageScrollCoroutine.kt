/*
 * Suspends for a fixed delay, then smoothly scrolls the language list to the last selected entry,
 * or to the first entry if none is selected.
 */
package app.language

import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity
import kotlinx.coroutines.delay

suspend fun scrollToSelectedLanguage(activity: LanguageActivity) {
    delay(1222)
    // If several entries are selected, the one with the highest index wins.
    val position =
        (activity.adapter.dataSnapshot as List<*>).indexOfLast { content -> (content as LanguageContent).isSelected }.takeIf {
            it != -1
        } ?: 0
    activity.binding.recSetting.smoothScrollToPosition(position)
}
