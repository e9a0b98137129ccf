/*
 * Switches the main binding's header to a finished state with the finish text and completed icon,
 * keeps it there two seconds, then hides the header.
 */
package app.launch2

import android.widget.TextView
import databinding.ActivityMainBinding
import views.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import com.documentreader.documentviewer.office.R
import kotlinx.coroutines.delay

class CompletionHeaderUpdater(private val activity: MainDocumentActivity) {

    suspend fun update() {
        (activity.binding as ActivityMainBinding).headerLayout.apply {
            (headerText as TextView).text = activity.getString(R.string.srl_header_finish)
            (headerAnimation as LottieAnimationView).setImageResource(R.drawable.ic_completed)
        }

        // If the caller's coroutine is cancelled during this wait, the header stays visible
        // because the hide is skipped.
        delay(2_000)

        ViewUtils.hide((activity.binding as ActivityMainBinding).headerLayout.root)
    }
}
