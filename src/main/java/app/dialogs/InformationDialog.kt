/*
 * Shows a bottom sheet with a document's name, icon, size, extension, path and dates.
 * createBinding inflates the layout and looks up each required child view by hand to build
 * DialogInformationBinding. initView reads the DocFile that newInstance put in the arguments and
 * takes size, extension, path and dates from a File on its path. The OK button only dismisses.
 */
package app.dialogs

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.DialogInformationBinding
import app.ui2.BaseBottomSheet
import app.util.DateFormatter
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.documentreader.documentviewer.office.R
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File

class InformationDialog : BaseBottomSheet<DialogInformationBinding>() {

    companion object {
        const val DEFAULT_ICON = 0

        /** The sheet for docFile (argument "arg_doc_file", read by initView). */
        @JvmStatic
        fun newInstance(docFile: DocFile) = InformationDialog().apply {
            arguments = Bundle().apply { putParcelable("arg_doc_file", docFile) }
        }
    }

    override fun createBinding(): DialogInformationBinding {
        val view = layoutInflater.inflate(R.layout.dialog_information, null, false)
        // id always holds the view currently being looked up. When a lookup returns null, the
        // thrown message names that view; for example, a layout without tev_name stops the chain
        // there and reports tev_name.
        var id = R.id.btn_ok
        val btnOk = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btn_ok)
        if (btnOk != null) {
            id = R.id.img_type
            val imgType = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.img_type)
            if (imgType != null) {
                // The root must be a FrameLayout, or this cast throws.
                val rootLayout = view as FrameLayout
                id = R.id.tev_created
                val tevCreated = ViewBindings.findChildViewById<TextView>(view, R.id.tev_created)
                if (tevCreated != null) {
                    id = R.id.tev_extension
                    val tevExtension = ViewBindings.findChildViewById<TextView>(view, R.id.tev_extension)
                    if (tevExtension != null) {
                        id = R.id.tev_modified
                        val tevModified = ViewBindings.findChildViewById<TextView>(view, R.id.tev_modified)
                        if (tevModified != null) {
                            id = R.id.tev_name
                            val tevName = ViewBindings.findChildViewById<TextView>(view, R.id.tev_name)
                            if (tevName != null) {
                                id = R.id.tev_path
                                val tevPath = ViewBindings.findChildViewById<TextView>(view, R.id.tev_path)
                                if (tevPath != null) {
                                    id = R.id.tev_size
                                    val tevSize = ViewBindings.findChildViewById<TextView>(view, R.id.tev_size)
                                    if (tevSize != null) {
                                        // The root FrameLayout fills both the first and the fourth
                                        // constructor slot.
                                        return DialogInformationBinding(
                                            rootLayout, btnOk, imgType, rootLayout, tevCreated, tevExtension,
                                            tevModified, tevName, tevPath, tevSize
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        binding.btnOk.setOnClickListener { v: View? -> dismiss() }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Throws if the argument is missing, as does the !! on docFile.file below.
        val docFile = arguments?.get("arg_doc_file") as DocFile
        val file = File(docFile.file!!)

        // When iconSource is null, the image keeps whatever the layout sets.
        docFile.iconSource?.let { binding.imgType.setImageResource(it) }
        binding.tevName.text = docFile.fileName
        // Turns the byte count into readable text. File.length gives 0 for a file that does not
        // exist, so a missing file shows as zero size rather than failing.
        binding.tevSize.text = Formatter.formatFileSize(context, file.length())
        // This is the text after the last dot, such as "pdf" for "report.pdf", and it is empty
        // when the name has no dot.
        binding.tevExtension.text = file.extension
        binding.tevPath.text = file.path
        // The created row shows the same lastModified value as the modified row.
        binding.tevCreated.text = DateFormatter.format(file.lastModified())
        binding.tevModified.text = DateFormatter.format(file.lastModified())
    }
}
