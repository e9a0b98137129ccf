/*
 * Shows a bottom sheet with a document's icon, name and access time, and deletes the file on
 * request. initView reads the DocFile that newInstance stored in the arguments. A click on delete
 * launches deleteDocFile, which dismisses the sheet when it finishes; cancel only dismisses.
 */
package app.dialogs

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.DeleteDialogBinding
import app.ui2.BaseBottomSheet
import app.util.DateFormatter
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlinx.coroutines.launch

class DocFileDetailDialog : BaseBottomSheet<DeleteDialogBinding>() {
    override fun createBinding(): DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)

    lateinit var docFile: DocFile

    companion object {
        /** The delete sheet for the file (argument "arg_doc_file"). */
        fun newInstance(docFile: DocFile) = DocFileDetailDialog().apply {
            arguments = Bundle().apply { putParcelable("arg_doc_file", docFile) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fails with an exception if the sheet was built without the "arg_doc_file" argument, so
        // create it through newInstance.
        docFile = arguments?.get("arg_doc_file") as DocFile
        val type = docFile.docType
        binding.imgDoc.setImageResource(type.iconId)
        binding.tvName.text = docFile.fileName
        binding.tvInfo.text = docFile.createTime.toString()
        binding.tvInfo.text = DateFormatter.format(docFile.accessTime)
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        binding.btnDelete.setOnClickListener {
            // Launched in lifecycleScope because deleteDocFile suspends while the favorite update
            // runs.
            lifecycleScope.launch {
                deleteDocFile()
            }
        }

        binding.btnCancel.setOnClickListener { dismiss() }
    }
}
