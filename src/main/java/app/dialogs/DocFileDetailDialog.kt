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

    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the argument is absent or is not a DocFile.
        docFile = arguments?.get("arg_doc_file") as DocFile
        val type = docFile.docType
        binding.imageDoc.setImageResource(type.iconId)
        binding.nameText.text = docFile.fileName
        binding.infoText.text = docFile.createTime.toString()
        binding.infoText.text = DateFormatter.format(docFile.accessTime)
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        binding.deleteButton.setOnClickListener {
            // The delete runs in the fragment's lifecycleScope, so it is cancelled if the fragment
            // is destroyed first.
            lifecycleScope.launch {
                deleteDocFile()
            }
        }

        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
