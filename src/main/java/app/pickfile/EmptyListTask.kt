package app.pickfile

/**
 * Deferred work of [SelectFileFragment] that [ConvertClickHandler] posts (kind 20: the file list
 * came back empty): the pager goes back to the start tab, once the fragment still has its view.
 */
class EmptyListTask(private val fragment: SelectFileFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 20 && fragment.view != null) {
            fragment.getBinding().vpData.setCurrentItem(SelectFileFragment.START_TAB, false)
        }
    }
}
