package app.ui.adapters

import app.databinding.ConstraintRecyclerBinding
import app.documents.DocScanner
import app.documents.RemoveFolderRule
import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.BlockFolderActivity
import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.ViewUtils

/**
 * Unhides a folder of the hidden vault (a row of BlockFolderActivity, ClickActionHandler case 0):
 * its folder_rule goes from the database and DocScanner.excludedFolders, its row from the list,
 * and the tutorial shows again once no folder is left. Leaving the screen then rescans
 * (BlockFolderActivity.onDestroy), so the folder's documents come back.
 */
class FolderRuleActionTask(
    private val activity: BlockFolderActivity,
    private val position: Int,
    private val folderRule: FolderRule,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, RemoveFolderRule(folderRule, null) as suspend CoroutineScope.() -> Any?)
        val adapter = activity.adapterBlockFolder ?: return
        if (position in 0 until adapter.itemCount) {
            adapter.removeAt(position)
        }
        if (DocScanner.excludedFolders.isEmpty()) {
            val binding = activity.binding as ConstraintRecyclerBinding
            ViewUtils.show(binding.bottomBar)
            ViewUtils.hide(binding.recyclerView)
        }
    }
}
