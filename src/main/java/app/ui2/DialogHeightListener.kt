package app.ui2

import android.content.DialogInterface
import android.view.ViewGroup

// Sets the dialog's container to half of the given height once shown.
class DialogHeightListener(val owner: BaseDialogFragment<*>, val height: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        owner.run {
            container?.let {
                val lp = it.layoutParams as ViewGroup.LayoutParams
                // Integer division drops the remainder, e.g. 1001 becomes 500. A null container
                // leaves the dialog unchanged.
                lp.height = height / 2
                it.layoutParams = lp
            }
        }
    }
}
