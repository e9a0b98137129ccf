package app.pickfile

import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity

/**
 * Callbacks of [SelectFileFragment], chosen by [id]: 0 finishes the activity or goes back,
 * any other id returns the host [ToolFileActivity].
 */
class FinishOrBackLambda(private val fragment: SelectFileFragment, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val f = SelectFileFragment.START_TAB;
                // caseStart 1 closes the activity; any other value goes back. Id 0 here means
                // finish or back, the reverse of ToolFragmentLambda.
                if (fragment.caseStart == 1) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.parentFragmentManager.popBackStack()
                }
                Unit
            }
            else -> {
                val f = SelectFileFragment.START_TAB
                // Throws ClassCastException unless the host is a ToolFileActivity.
                fragment.requireActivity() as ToolFileActivity;
            }
        }
    }
}
