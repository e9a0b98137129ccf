package app.pickfile

import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity
import app.ui.adapters.IntentFactory

/**
 * Callbacks of [ToolListFragment], chosen by [id]: 0 returns the host [ToolFileActivity],
 * any other id opens the image picker.
 */
class ImagePickLambda(private val id: Int, private val fragment: ToolListFragment) : () -> Any {
    /** The (fragment, id) order that ActionDispatcher uses. */
    constructor(fragment: ToolListFragment, id: Int) : this(id, fragment)

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                val f = ToolListFragment.defaultCase;
                // Throws ClassCastException unless the host activity is a ToolFileActivity.
                fragment.requireActivity() as ToolFileActivity
            }
            else -> {
                val f = ToolListFragment.defaultCase
                val i = ImagePickActivity.DEFAULT_VALUE2
                fragment.startActivity(IntentFactory.createIntent(fragment.requireContext(), false))
                // Returning Unit lets both branches satisfy the () -> Any signature.
                Unit
            }
        }
    }
}
