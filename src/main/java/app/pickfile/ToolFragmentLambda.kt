package app.pickfile

import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity

/**
 * Callbacks of [ToolInfoFragment], chosen by [id]: 0 returns the host [ToolFileActivity],
 * any other id finishes the activity or goes back.
 */
class ToolFragmentLambda(private val id: Int, private val fragment: ToolInfoFragment) : () -> Any {
    /** The (fragment, id) order that ToolInfoFragment uses. */
    constructor(fragment: ToolInfoFragment, id: Int) : this(id, fragment)

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val f = ToolInfoFragment.defaultCase;
                // Throws ClassCastException if the fragment is hosted by any activity other than
                // ToolFileActivity.
                fragment.requireActivity() as ToolFileActivity
            }
            else -> {
                val f = ToolInfoFragment.defaultCase
                // When caseStart is 1, the whole activity is closed; otherwise BackPressHelper
                // handles the back navigation.
                if (fragment.caseStart == 1) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.parentFragmentManager.popBackStack()
                }
                Unit
            }
        }
    }
}
