/*
 * Drives a search screen over scanned images. initView themes the header and status bar for night
 * mode, attaches a FileItemDelegate to the list, and raises the keyboard on the search field after
 * a half-second delay. Each text edit calls filterImages, and the view model's imageResponse
 * states decide the list's visibility and rows. A query kept in the view model is consumed once,
 * either at start-up or when list data arrives. The @Subscribe handlers find rows by path to drop
 * or rename them, and back first clears a focused search field before it finishes the screen.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search

import app.ui.adapters.ClickActionHandler
import app.ui.adapters.FileItemDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.core.content.ContextCompat
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.documentreader.documentviewer.office.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySearchScannedImageBinding
import app.dialogs.ActionDispatcher
import app.dialogs.DocFileDetailDialog
import app.dialogs.FileActionListener
import app.dialogs.FileRenameDialog
import app.dialogs.HiddenVaultDialog
import app.dialogs.InformationDialog
import events.RemoveFileEvent
import events.UpdateModifyDocFileEvent
import app.filemodel.FileItem
import app.nativead.DispatchLambda
import android.view.View
import app.filemodel.ImageStatus
import app.filemodel.ImageSuccess
import app.nativead.ObserverAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.scan.search.SearchImageClickListener
import app.scan.search.SearchImageViewModel

@AndroidEntryPoint
class SearchScannedImageActivity :
    Hilt_SearchScannedImageActivity<ActivitySearchScannedImageBinding>(),
    FileActionListener {

    /**
     * Assigned in initView. The observer callback and both event handlers read it, so any of them
     * running before initView assigns it would throw.
     */
    private lateinit var adapter: FileItemDelegate


    // Its getter is renamed: getViewModel() below is the screen's own accessor (same JVM name).
    @get:JvmName("viewModelLazy")
    private val viewModel : SearchImageViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {

        // The 500 ms delay posts the focus request and showSoftInput after the current setup pass
        // rather than during it. SHOW_IMPLICIT only requests the keyboard, so the system may still
        // not show it.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.edtSearch.requestFocus()
            val imm = binding.edtSearch.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
        }, 500)

        binding.edtSearch.setTextColor(
            ContextCompat.getColor(this@SearchScannedImageActivity, R.color.pr9)
        )

        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. NIGHT_YES gives
        // primary5 to both the header and the status bar; NIGHT_NO or undefined gives primary2.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            binding.layoutHeader.setBackgroundColor(
                ContextCompat.getColor(this@SearchScannedImageActivity, R.color.primary5)
            )
            window.statusBarColor =
                ContextCompat.getColor(this@SearchScannedImageActivity, R.color.primary5)
        } else {
            binding.layoutHeader.setBackgroundColor(
                ContextCompat.getColor(this@SearchScannedImageActivity, R.color.primary2)
            )
            window.statusBarColor =
                ContextCompat.getColor(this@SearchScannedImageActivity, R.color.primary2)
        }
        // Filtering starts inactive until onImageState sees a non-empty success. A pending query
        // is nulled before it is passed to filterImages, so this text is handed over only once.
        viewModel.searchActive = false
        val query = viewModel.query
        if (query != null) {
            viewModel.query = null
            viewModel.filterImages(query)
        }

        // Row actions are routed back to this activity. adLoader is set before the adapter is
        // attached to rvPdfs.
        adapter = FileItemDelegate(
            ClickActionHandler(this, 2),
            1
        )
        adapter.adLoader = ActionDispatcher(this, 4)
        binding.rvPdfs.adapter = adapter

    }

    override fun setupListeners() {
        // Back and clear button click listeners
        binding.btnBack.setOnClickListener(SearchImageClickListener(this, 0))
        binding.btnClear.setOnClickListener(SearchImageClickListener(this, 1))

        // EditText text change listener
        binding.edtSearch.doAfterTextChanged { viewModel.filterImages(it.toString()) }
    }


    override fun setupObservers() {
        // Passing this activity as the LifecycleOwner means states arrive only while it is
        // started, and the observer is dropped on destroy.
        viewModel.imageResponse.observe(
            this, ObserverAdapter(6, { state: Any? -> onImageState(state) })
        )
    }

    /**
     * The image list's states (DispatchLambda 11 in Java form): LOADING stops filtering until data
     * comes and keeps a typed query for later; a non-empty success starts filtering, runs the
     * waiting query once and shows the rows; an empty one hides the list.
     */
    private fun onImageState(state: Any?) {
        if (state == ImageStatus.IDLE) return
        if (state == ImageStatus.LOADING) {
            viewModel.searchActive = false
            viewModel.query?.let { viewModel.query = null; viewModel.filterImages(it) }
            binding.rvPdfs.visibility = View.VISIBLE
            return
        }
        // Any state other than IDLE, LOADING or ImageSuccess throws IllegalArgumentException here.
        require(state is ImageSuccess) { "Invalid response type" }
        val images = state.images
        // An empty result uses INVISIBLE, which keeps the list's space. The adapter keeps its
        // previous rows, and searchActive is left unchanged.
        if (images.isEmpty()) {
            binding.rvPdfs.visibility = View.INVISIBLE
        } else {
            viewModel.searchActive = true
            viewModel.query?.let { viewModel.query = null; viewModel.filterImages(it) }
            binding.rvPdfs.visibility = View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            adapter.setItems(images as List<DocFile>)
        }
    }


    override fun onFileClick(file: DocFile) {
        FileRenameDialog.newInstance(file).show(supportFragmentManager, FileRenameDialog::class.java.name)
    }

    /**
     * The detail dialog opens only when isCheck is true. Either way the file is deselected and
     * only its row is redrawn.
     */
    override fun onFileOptionChanged(file: DocFile, position: Int, isCheck: Boolean) {
        if (isCheck) {
            val dialogDetail =
                DocFileDetailDialog.newInstance(file)
            dialogDetail.show(supportFragmentManager, DocFileDetailDialog::class.java.name)
        }
        file.isSelected = false
        adapter.notifyItemChanged(position)
    }

    override fun onFileRemoved(file: DocFile) {
        val removeFileDialog = InformationDialog.newInstance(file)
        removeFileDialog.show(supportFragmentManager, InformationDialog::class.java.name)
    }

    override fun onFileRenamed(file: DocFile) {
        val dialogHiddenVault = HiddenVaultDialog.newInstance(file.file)
        dialogHiddenVault.show(supportFragmentManager, HiddenVaultDialog::class.java.name)
    }

    override fun isResultScreen(): Boolean {
        return true
    }

    fun getViewModel(): SearchImageViewModel {
        return viewModel
    }
    /**
     * setText("") triggers the text listener, so the filter is rerun with an empty query. Focus is
     * cleared first so handleBack's hasFocus check is false afterwards.
     */
    fun clearSearchAndHideKeyboard() {
        binding.edtSearch.clearFocus()
        binding.edtSearch.setText("")

        val imm = binding.edtSearch.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }
    override fun createBinding(): ActivitySearchScannedImageBinding {
        return ActivitySearchScannedImageBinding.inflate(layoutInflater)
    }


    /**
     * Back works in two steps: a press while the field has focus only clears it and hides the
     * keyboard, and the next press finishes the screen.
     */
    fun handleBack() {
        if (binding.edtSearch.hasFocus()){
            Log.d("log_test_123","onFinishActivity has focus")
            clearSearchAndHideKeyboard()
        } else {
            Log.d("log_test_123","onFinishActivity has finish")
            finish()
        }
    }

    /**
     * Routes system back through the same two-step handling as the on-screen back button.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /** The back button's action (SearchImageClickListener kind 0). */
    fun handleBackClick() = handleBack()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFile(event: RemoveFileEvent) {
        // Each row's value is cast to FileItem, and the first row whose path equals the removed
        // file's path is chosen.
        val removeIndex = adapter.items.indexOfFirst {
            (it.value as FileItem).path == event.docFile.file
        }
        adapter.removeAt(removeIndex)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateModifyDocFileEvent) {
        val index = adapter.items.indexOfFirst {
            (it.value as FileItem).path == event.oldFile.file
        }
        // Stops when no row's path matches the old file.
        if (index < 0) return
        (adapter.items[index].value as FileItem?)?.path = event.docFile.file
        // The path is changed in place on the existing FileItem, so only that one row is redrawn.
        adapter.notifyItemChanged(index)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
