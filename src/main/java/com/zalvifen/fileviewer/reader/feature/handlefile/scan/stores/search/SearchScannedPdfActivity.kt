/*
 * Runs the same search flow for scanned PDFs, but wires everything itself in onCreate. It inflates
 * its own binding, registers with EventBus (unregistering in onDestroy) and makes system back
 * always finish. Typed text calls filterPdfs, and the view model's state feeds onPdfState, which
 * refills the ScannedPdfAdapter's list in place. Edit and remove events are converted with
 * IntentFactory.fromDocFile and applied to the view model, and then the whole list is redrawn.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search

import app.ui.adapters.IntentFactory
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.core.content.ContextCompat
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.documentreader.documentviewer.office.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySearchScannedPdfBinding
import app.dialogs.DocFileDetailDialog
import app.dialogs.FileActionListener
import app.dialogs.FileRenameDialog
import app.dialogs.HiddenVaultDialog
import app.dialogs.InformationDialog
import events.RemoveFileEvent
import events.UpdateModifyDocFileEvent
import app.favorite.ActionCallback
import app.favorite.ScannedPdfAdapter
import app.nativead.DispatchLambda
import android.view.View
import app.filemodel.PdfStatus
import app.filemodel.PdfSuccess
import app.nativead.ObserverAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.scan.search.SearchPdfClickListener
import app.scan.search.SearchPdfViewModel

@AndroidEntryPoint
class SearchScannedPdfActivity : Hilt_SearchScannedPdfActivity(), FileActionListener {
    /**
     * Assigned in onCreate. pdfBinding and clearSearchAndHideKeyboard read it, so they cannot be
     * used before onCreate runs.
     */
    private lateinit var binding: ActivitySearchScannedPdfBinding
    // Its getter is renamed: getViewModel() below is the screen's own accessor (same JVM name).
    @get:JvmName("viewModelLazy")
    private val viewModel: SearchPdfViewModel by viewModels()
    /**
     * Assigned in onCreate before the observer is attached, so onPdfState and onMessageEvent
     * always find it set once state updates begin.
     */
    lateinit var scannedPdfAdapter : ScannedPdfAdapter
    /** The screen's binding, for the Java click listeners (SearchPdfClickListener). */
    val pdfBinding: ActivitySearchScannedPdfBinding get() = binding
    fun clearSearchAndHideKeyboard() {
        binding.edtSearch.clearFocus()
        binding.edtSearch.setText("")

        val imm = binding.edtSearch.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }
    fun getViewModel(): SearchPdfViewModel {
        return viewModel
    }

    override fun onFileClick(file: DocFile) {
        // The dialog is shown with a null tag, so it cannot be looked up by tag afterwards; the
        // same holds for the other dialogs here.
        FileRenameDialog.newInstance(file).show(supportFragmentManager, null)

    }

    /**
     * Unlike the image search, the file's selection is not reset and no row is redrawn.
     */
    override fun onFileOptionChanged(file: DocFile, position: Int, isCheck: Boolean) {
        if (isCheck){
            val dialogDetail =
                DocFileDetailDialog.newInstance(file)
            dialogDetail.show(supportFragmentManager, null)
        }
    }

    override fun onFileRemoved(file: DocFile) {
        val dialog = InformationDialog.newInstance(file)
        dialog.show(supportFragmentManager, null)
    }

    override fun onFileRenamed(file: DocFile) {
        val dialogHiddenVault = HiddenVaultDialog.newInstance(file.file)
        dialogHiddenVault.show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchScannedPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // With the callback enabled from the start, system back always finishes, even when the
        // search field has focus.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Waits 500 ms before focusing the field and requesting the keyboard, as on the image
        // screen. SHOW_IMPLICIT may still be declined.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.edtSearch.requestFocus()
            val imm = binding.edtSearch.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
        }, 500)

        // This local shadows the property but holds the same view model instance. The text
        // listener below captures it.
        val viewModel = getViewModel()
        viewModel.searchActive = false
        // A pending query is taken and nulled before filterPdfs runs, so it is handed over only
        // once; searchActive is false until a non-empty success.
        val query = viewModel.query
        if (query != null) {
            viewModel.query = null
            viewModel.filterPdfs(query)
        }


        binding.edtSearch.setTextColor(
            ContextCompat.getColor(this@SearchScannedPdfActivity, R.color.pr9)
        )

        // Night mode, read from the masked uiMode, chooses primary5 for the header and status bar;
        // any other value chooses primary2.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            binding.layoutHeader.setBackgroundColor(
                ContextCompat.getColor(this@SearchScannedPdfActivity, R.color.primary5)
            )
            window.statusBarColor =
                ContextCompat.getColor(this@SearchScannedPdfActivity, R.color.primary5)
        } else {
            binding.layoutHeader.setBackgroundColor(
                ContextCompat.getColor(this@SearchScannedPdfActivity, R.color.primary2)
            )
            window.statusBarColor =
                ContextCompat.getColor(this@SearchScannedPdfActivity, R.color.primary2)
        }

        scannedPdfAdapter = ScannedPdfAdapter(
            ActionCallback(this@SearchScannedPdfActivity, 1)
        )
        binding.rvPdfs.adapter = scannedPdfAdapter


        // set listeners
        val clickListener = SearchPdfClickListener(this, 0)
        binding.btnBack.setOnClickListener(clickListener)
        binding.btnClear.setOnClickListener(SearchPdfClickListener(this, 1))

        // EditText text change listener
        binding.edtSearch.doAfterTextChanged { viewModel.filterPdfs(it.toString()) }

        // set observer
        getViewModel().state.observe(this, ObserverAdapter(7, { state: Any? -> onPdfState(state) }))
    }

    /**
     * The scanned PDF list's states (DispatchLambda 12 in Java form), as on the image search:
     * LOADING stops filtering and keeps the typed query; a non-empty success starts filtering, runs
     * the waiting query once and fills the list in place; an empty one hides the list.
     */
    private fun onPdfState(state: Any?) {
        // IDLE changes nothing. Any state other than LOADING or PdfSuccess makes require throw
        // below.
        if (state == PdfStatus.IDLE) return
        val viewModel = getViewModel()
        if (state == PdfStatus.LOADING) {
            viewModel.searchActive = false
            viewModel.query?.let { viewModel.query = null; viewModel.filterPdfs(it) }
            binding.rvPdfs.visibility = View.VISIBLE
            return
        }
        require(state is PdfSuccess) { "Invalid response type" }
        val pdfs = state.pdfs
        // An empty result keeps the list's space via INVISIBLE and leaves the old rows in the
        // adapter.
        if (pdfs.isEmpty()) {
            binding.rvPdfs.visibility = View.INVISIBLE
        } else {
            viewModel.searchActive = true
            viewModel.query?.let { viewModel.query = null; viewModel.filterPdfs(it) }
            binding.rvPdfs.visibility = View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            val items = scannedPdfAdapter.items as ArrayList<Any?>
            items.clear()
            items.addAll(pdfs)
            scannedPdfAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Unregisters before super.onDestroy, so no events reach the activity once teardown has
     * started.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        if (event is UpdateModifyDocFileEvent) {
            val oldFile = IntentFactory.fromDocFile(event.oldFile)
            val newFile = IntentFactory.fromDocFile(event.docFile)
            // Only the view model is updated here. Within this class, the adapter's list is
            // refilled only by onPdfState, and this call just redraws the current rows.
            getViewModel().replacePdf(oldFile, newFile)
            scannedPdfAdapter.notifyDataSetChanged()
        } else if (event is RemoveFileEvent) {
            val oldFile = IntentFactory.fromDocFile(event.docFile)
            getViewModel().removePdf(oldFile)
            scannedPdfAdapter.notifyDataSetChanged()
        }
    }

    companion object Factory {
        /** The screen's intent factory (IntentFactory kind 5), read from Java as SearchScannedPdfActivity.Companion. */
        @JvmField val Companion = IntentFactory(5, 0)
    }
}
