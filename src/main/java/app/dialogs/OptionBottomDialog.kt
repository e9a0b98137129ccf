/*
 * Shows the menu options for one document as a list in a bottom dialog. initView reads the
 * document, its list position and the options from the arguments and drops print unless idType is
 * 3. It then fills a MultiTypeAdapter through refreshCurrent. setupObservers attaches an
 * ActionDispatcher so that row clicks act on the chosen option. onAttach finds a
 * FileActionListener, and onDismiss reports the document and position back to it.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.LinearRecyclerBinding
import app.documents.MenuOption
import app.documents.MenuOptions
import app.ui.MultiTypeAdapter
import app.ui2.refreshCurrent
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.documentreader.documentviewer.office.R
import java.io.File

class OptionBottomDialog : HiltBaseDialogFragment<LinearRecyclerBinding>() {

    companion object {
        /**
         * position keeps this value until initView reads "pos_bundle".
         */
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var listener: FileActionListener? = null
    lateinit var adapter1: MultiTypeAdapter

    lateinit var docFile: DocFile

    @JvmField
    var options: ArrayList<MenuOption> = ArrayList()

    @JvmField
    var position: Int = DEFAULT_INDEX

    @JvmField
    var file: File? = null
    override fun createBinding(): LinearRecyclerBinding {
        val view = layoutInflater.inflate(R.layout.bottom_dialog_option, null, false)
        var id = R.id.iv1
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.iv1)
        if (frameLayout != null) {
            id = R.id.rv1
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv1)
            if (recyclerView != null) {
                return LinearRecyclerBinding(view as LinearLayout, frameLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Each of these arguments is required; the !! throws when arguments or a parcelable is
        // missing. getInt falls back to 0 for an absent key.
        docFile = arguments?.getParcelable<DocFile>("docFile_bundle")!!
        position = arguments?.getInt("pos_bundle")!!
        options = arguments?.getParcelableArrayList<MenuOption>("bundle_list")!!
        file = File(docFile.file!!)

        // remove deletes the first equal entry and does nothing if print is not in the list. Only
        // idType 3 keeps it.
        if (docFile.idType != 3) {
            options.remove(MenuOptions.print)
        }

        adapter1 = MultiTypeAdapter(0) {}
        // The adapter's selection mode mirrors whether the document is a favorite.
        adapter1.selectionMode = docFile.isFavorite
        binding.list.adapter = adapter1
        refreshCurrent(adapter1, options)
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        // pos indexes the same options list given to the adapter, after the print entry was
        // removed.
        // A row click reaches ActionDispatcher case 0 with the option, its row binding and position.
        adapter1.adLoader = ActionDispatcher(this, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement the interface, the cast throws and the parent
            // fragment is tried. If there is no parent fragment or it does not match either, the
            // error is printed and listener stays null.
            listener = context as FileActionListener
        } catch (e: Exception) {
            try {
                listener = requireParentFragment() as FileActionListener
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            // Runs on every dismissal, with false as the third argument, including after an option
            // was chosen.
            listener!!.onFileOptionChanged(docFile, position, false)
        }
    }
}
