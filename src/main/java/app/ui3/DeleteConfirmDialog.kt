/*
 * Bottom sheet that asks the user to confirm deleting one or more pages, passed in as Parcelables
 * under "bundle_data". Both buttons go through ScanDialogClickListener, with code 0 for delete and
 * 1 for cancel. The listener is resolved in onAttach, which runs before the view is set up: first
 * from the host context, then from the parent fragment.
 */
package app.ui3

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.databinding.DialogDeleteBinding
import app.ui2.BaseBottomSheet
import com.documentreader.documentviewer.office.R

class DeleteConfirmDialog : BaseBottomSheet<DialogDeleteBinding>() {

    companion object {
        const val NO_REQUEST = 0
    }

    @JvmField
    var listener: ScanListener? = null
    @JvmField
    var items = ArrayList<Parcelable>()

    override fun createBinding(): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(layoutInflater)
    }

    override fun setupObservers() {
        binding.btnDelete.setOnClickListener(ScanDialogClickListener(this, 0))
        binding.btnCancel.setOnClickListener(ScanDialogClickListener(this, 1))
    }

    override fun initView(bundle: Bundle?) {
        // A missing arguments bundle or list makes the !! throw. An empty list dismisses the sheet
        // at once.
        items = arguments?.getParcelableArrayList<Parcelable>("bundle_data")!!
        binding.tvTitle.text = getString(R.string.delete_page)

        if (items.isEmpty()) {
            dismiss()
            return
        }

        if (items.size == 1) {
            // Exactly one item gets the singular message. Two or more get the count, e.g. 3 is
            // formatted into sure_delete_page.
            binding.tvContent.text = getString(R.string.are_you_sure_you_want_to_permanently_delete)
        } else {
            binding.tvContent.text = getString(R.string.sure_delete_page, items.size)
        }
    }

    override fun setupListeners() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If neither cast succeeds, the listener stays null and only the stack trace is
            // printed.
            this.listener = context as ScanListener
        } catch (ex: Exception) {
            try {
                this.listener = requireParentFragment() as ScanListener
            } catch (ex2: Exception) {
                ex2.printStackTrace()
            }
        }
    }

}
