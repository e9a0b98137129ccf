/*
 * Runs the document editor screen. onCreate reads the document, its colour and a template flag
 * from the launching intent, styles the toolbar for day or night mode, and wires undo, redo and
 * search-clear controls onto the editor view. Pressing back either asks about saving or finishes
 * and reopens the document. Saving to a user-chosen location uses activityResultLauncher: its
 * callback takes permission on the returned Uri, shows the loading dialog and asks the editor
 * session to save in place (saveMode 0) or to export a PDF (saveMode 1). The companion's copy
 * functions stream a local file into a target Uri. EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.edit

import ads.listener.AdBannerLoader
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import prefs.SharedPrefs
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.artifex.sonui.editor.NUIDocViewS
import com.artifex.sonui.editor.SOEditText
import com.documentreader.documentviewer.office.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.context.AppContextHolder
import app.dialogs.DismissListener
import app.dialogs.RemoveAdDialogFragment
import app.dialogs.SaveQuestionDialog
import app.dialogs.SaveQuestionListener
import app.documents.DocScanner
import events.CloseSlideEvent
import events.UpdateRecentEvent
import app.handlers.LoadingDialog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.launch.openDocFile
import app.launch.showDialogSafely
import app.launch.showToast
import app.loader2.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.remoteconfig.AdsRemoteConfig
import app.editor.save.ExportCallback
import app.editor.save.SaveCompleteListener
import app.editor.save.logUri
import app.settings.AppSettings
import views.ViewUtils

class EditDocumentActivity : Hilt_EditDocumentActivity(), SaveQuestionListener, DismissListener {


    /**
     * Registered as a field initializer, so it exists before the activity starts, which the result
     * API requires. Each result is forwarded to handleEditResult, and the !! asserts that the
     * result is non-null.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleEditResult(this, result!!)
        }

    /**
     * Parcelled DocFile from the intent. When it is null, no type setup or search-clear wiring
     * happens, and finishing does not reopen anything.
     */
    var docFile: DocFile? = null
    /**
     * Read by handleEditResult: 0 saves in the document's own format and 1 exports a PDF. Any
     * other value makes that callback save nothing.
     */
    @JvmField
    var saveMode = DEFAULT_SAVE_MODE
    /**
     * Colour resource id, defaulting to R.color.primary1. It tints the status bar and toolbar
     * outside night mode and is passed on to openDocFile when reopening.
     */
    var colorId = 0
    /**
     * Created only when a CloseSlideEvent arrives. onDestroy clears its queued callbacks so the
     * delayed finishWithResult cannot run after destruction.
     */
    var handler: Handler? = null
    @JvmField
    var documentUri: Uri? = null
    /**
     * When true, deleteTempDocument removes the file behind documentUri, and saveDocument logs a
     * file-creation event instead of a per-type edit event.
     */
    var templateFlag = false

    lateinit var backButton: ImageViewRtl
    lateinit var toolbar: ConstraintLayout
    lateinit var layoutToolbarView: LinearLayout
    lateinit var layoutToolbarEdit: LinearLayout
    lateinit var undoContainer: FrameLayout
    lateinit var redoContainer: FrameLayout
    lateinit var menuLayout : LinearLayout
    lateinit var bannerLayout: LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        documentUri = intent.data
        templateFlag = intent.getBooleanExtra("IS_TEMPLATE", false)
        colorId =
            intent.getIntExtra("color_id", R.color.primary1)
        docFile = intent.getParcelableExtra("intent_doc_file")
        // If finding or loading the banner throws, the exception is ignored and the rest of setup
        // still runs.
        try {
            bannerLayout = findViewById(R.id.layoutAd)
            AdBannerLoader.loadBanner(bannerLayout)
        } catch (e: Exception) {
        }
        backButton = findViewById(R.id.imv_back)
        toolbar = findViewById(R.id.toolbar)

        layoutToolbarView = findViewById(R.id.layout_toolbar_view)
        layoutToolbarEdit = findViewById(R.id.layout_toolbar_edit)
        undoContainer = findViewById(R.id.btn_undo)
        redoContainer = findViewById(R.id.btn_redo)

        menuLayout = findViewById(R.id.layout_menu)

        val footer = findViewById<View>(R.id.footer_lead)
        ViewUtils.show(footer)
        ViewUtils.show(menuLayout)
        // The numeric type id from getIdType drives setTypeDoc here and, below, the search-clear
        // wiring and the analytics event name.
        if (docFile != null) {
            setTypeDoc(docFile!!.getIdType())
        }


        // Word (1), Excel (2) and PowerPoint (4) documents get the search clear button
        if (docFile != null && docFile!!.getIdType() == 1) {
           setupSearchClear()
        } else {
            if (docFile != null && docFile!!.getIdType() == 2) {
                setupSearchClear()
            } else {
                if (docFile != null && docFile!!.getIdType() == 4) {
                    setupSearchClear()
                }
            }
        }
        AdsRemoteConfig.logScreenView(this, "edit_file")
        ViewUtils.show(layoutToolbarView)
        ViewUtils.hide(layoutToolbarEdit!!)
        ViewUtils.setTint(backButton, R.color.white)

        // Masking uiMode keeps only the night bits. In a dark theme this yields UI_MODE_NIGHT_YES
        // and the fixed dark colour is used instead of colorId.
        val currentNightMode: Int =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            getWindow().statusBarColor = getColor(R.color.main_color_dark)
            toolbar.setBackgroundColor(getColor(R.color.main_color_dark))
        } else {
            getWindow().statusBarColor = getColor(colorId)
            toolbar.setBackgroundColor(getColor(colorId))
        }
        backButton.setOnClickListener {
            onBackPressed()
        }

        // Tapping the visible container is forwarded as a click on the editor's own button, so
        // that button's existing handler runs.
        val undoButton = findViewById<Button>(R.id.undo_button)
        undoContainer.setOnClickListener { undoButton.performClick() }

        val redoButton = findViewById<Button>(R.id.redo_button)
        redoContainer.setOnClickListener { redoButton.performClick() }
        // Only for PDF files are the undo and redo buttons and their containers forced visible
        // here. For other files they keep whatever visibility the layout gives them.
        if (mNUIView != null && mNUIView.pdfFile) {
            ViewUtils.show(undoButton)
            ViewUtils.show(redoButton)
            ViewUtils.show(redoContainer)
            ViewUtils.show(undoContainer)
        }
        mNUIView.nuiView.setViewDocCall(ExportCallback(this, 0))

        // Whether the remove-ads dialog appears is decided by AppUtils.shouldShowRemoveAdDialog.
        // showDialogSafely is used to display it.
        if (AppUtils.shouldShowRemoveAdDialog()) {
            showDialogSafely(RemoveAdDialogFragment())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is made visible only when the stored "vip" preference is true. Otherwise its
        // visibility is left unchanged.
        if (SharedPrefs.getBoolean("preference_file_key", 0, "vip", false)) {
            ViewUtils.show(bannerLayout)
        }
    }

    /**
     * Delivered on the main thread. It locks the screen to portrait, then calls finishWithResult
     * after 2000 ms through a handler that onDestroy can cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SourceLockedOrientationActivity")
    fun onSlideEvent(event: CloseSlideEvent) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        handler = Handler(Looper.getMainLooper())
        handler!!.postDelayed({ finishWithResult() }, 2000)
    }

    /**
     * Posts UpdateRecentEvent before leaving, then calls focusFinish and reopens the same DocFile
     * with colorId and true through openDocFile.
     */
    fun finishWithResult() {
        EventBus.getDefault().post(UpdateRecentEvent())
        focusFinish()
        if (docFile != null) {
            openDocFile(
                docFile!!, colorId,
                true
            )
        }
    }

    /**
     * Deletes only when the template flag is set and the Uri has a non-empty path. The Boolean
     * returned by delete is ignored.
     */
    fun deleteTempDocument() {
        if (templateFlag && !documentUri?.path.isNullOrEmpty()) {
            File(documentUri?.path!!).delete()
        }
    }

    /**
     * The clear icon empties the search field and resets its leading drawable to the search icon.
     * Any exception, such as a missing view, is swallowed.
     */
    private fun setupSearchClear() {
        try {
            val clearS = findViewById<AppCompatImageView>(R.id.clearS)
            val textInputEditText = findViewById<SOEditText>(R.id.search_text_input)
            clearS.setOnClickListener {
                textInputEditText.setText("")
                textInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.dr_action_search,
                    0,
                    0,
                    0
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With an editor view present, it calls save(true) and then logs one analytics event. Without
     * one, it shows an error toast, logs a save failure and leaves through super.onBackPressed,
     * which skips this class's save prompt.
     */
    fun saveDocument() {
        if (mNUIView != null) {
            mNUIView.save(true)
            if (!templateFlag) {
                if (docFile != null) {
                    val isWord = 1
                    val isXls = 2
                    val isPpt = 4
                    val type = docFile!!.getIdType()

                    // The shared bundle is cleared first, so keys put in by earlier events are not
                    // sent again with this one.
                    val bundle = AdsRemoteConfig.bundle.also {
                        it.clear()
                        it.putBoolean("saveFileType", true)
                    }

                    // Picks the event name from the type id. For example, type 2 gives
                    // "files_edit_excel_save", while 3 or any unlisted id gives
                    // "files_edit_other_save".
                    val s =
                        if (type == isWord) "files_edit_word_save" else if (type == isXls) "files_edit_excel_save" else if (type == isPpt) "files_edit_ppt_save" else {
                            "files_edit_other_save"
                        }

                    FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(s, bundle)
                }
            } else {
                val bundle = AdsRemoteConfig.bundle.also {
                    it.clear()
                    it.putBoolean("createFile", true)
                }.also {
                    FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("files_create", it)
                }
            }
        } else {
            this.showToast(
                R.string.sodk_editor_error_saving_document
            )
            AdsRemoteConfig.logSaveFailure()
            super.onBackPressed()
        }
    }

    /**
     * The incoming context is kept in primaryBaseActivity before being wrapped with the saved
     * language's locale. That wrapped context is what super receives, so resources resolve in that
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        primaryBaseActivity = newBase

        val context: Context = updateLocaleFormat(
            newBase, Locale(AppSettings.getLanguage(newBase).toString())
        )
        super.attachBaseContext(context)
    }


    /**
     * Clears InterstitialManager.pendingShow and hides the soft keyboard if any view has focus. A
     * modified document then gets SaveQuestionDialog; otherwise the temporary template file is
     * deleted and the screen finishes with a reopen.
     */
    override fun onBackPressed() {
        InterstitialManager.pendingShow = false
        val view = getCurrentFocus()
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }


        if (isDocModified()) {
            showDialogSafely(SaveQuestionDialog())
        } else {
            deleteTempDocument()
            finishWithResult();
        }
    }

    companion object {
        const val DEFAULT_SAVE_MODE: Int = 0
        /**
         * Acts only on RESULT_OK with a non-null data Uri. Other outcomes, including cancellation,
         * return silently.
         */
        private fun handleEditResult(activity: EditDocumentActivity, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                if (result.data != null) {
                    val sourceUri = result.data!!.data
                    if (sourceUri != null) {
                        try {
                            // A persistable read and write grant keeps the chosen Uri usable
                            // beyond this activity instance, as the platform's document picker
                            // rules require.
                            activity.contentResolver.takePersistableUriPermission(
                                sourceUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            // If the current editor view has no session, an error toast is shown
                            // and the function returns before the loading dialog appears.
                            val nuiView = NUIDocViewS.currentNUIDocView()
                            val session = nuiView.session
                            if (session == null) {
                                activity.showToast(
                                    R.string.sodk_editor_error_saving_document
                                )
                                return
                            }
                            val sourceFs = session.fileState

                            // The loading dialog is shown before saving starts. The catch block
                            // below dismisses it if any step throws.
                            activity.dialogAlertControl.show()
                            // logUri runs on the IO dispatcher and is not awaited, so saving
                            // proceeds concurrently with it.
                            CoroutineScope(Dispatchers.IO)
                                .launch { logUri(sourceUri) }
                            // In mode 0 the document is saved over its own internal path.
                            // SaveCompleteListener receives that path, the target Uri and mode 0.
                            if (activity.saveMode == DEFAULT_SAVE_MODE) {
                                val internalPath = sourceFs.internalPath
                                session.doc.saveAs(
                                    internalPath,
                                    SaveCompleteListener(
                                        activity,
                                        internalPath,
                                        sourceUri,
                                        DEFAULT_SAVE_MODE
                                    )
                                )
                            } else if (activity.saveMode == 1) {
                                // Export as PDF next to the original, with the extension replaced
                                val internalPath = sourceFs.internalPath
                                // For example, "/data/x/report.docx" has its last dot at index 14,
                                // giving "/data/x/report.pdf". A path with no dot yields -1,
                                // substring throws, and the catch reports a save failure.
                                val endIndex =
                                    sourceFs.internalPath.lastIndexOf(".")
                                val substring = internalPath.substring(0, endIndex)
                                val pdf = "$substring.pdf"
                                session.doc.saveToPDF(
                                    pdf,
                                    false,
                                    SaveCompleteListener(activity, pdf, sourceUri, 1)
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception from the permission, session or save calls lands here
                            // and is reported as a save failure.
                            AdsRemoteConfig.logSaveFailure()
                            activity.showToast(
                                R.string.sodk_editor_error_saving_document
                            )
                            activity.dialogAlertControl.dismiss()
                        }
                    }
                }
            }
        }

        /**
         * Copies only when b is 0. The local file is opened through a file Uri, wrapped in an
         * 8192-byte buffer unless it is already buffered, and copied in 8192-byte chunks into the
         * target opened in "w" mode. If either stream comes back null, nothing further happens, so
         * no toast appears and the dialog stays up.
         */
        fun copyFileToUri(activity: EditDocumentActivity, filePath: String, uri: Uri, b: Int) {
            if (b == DEFAULT_SAVE_MODE) {
                val docInputStream = activity.contentResolver.openInputStream(Uri.fromFile(File(filePath)))
                if (docInputStream != null) {
                    val decoratedInputStream = if (docInputStream is BufferedInputStream) {
                        docInputStream
                    } else {
                        BufferedInputStream(docInputStream, 8192)
                    }
                    decoratedInputStream.use { docInputStream ->
                        activity.contentResolver.openFileDescriptor(uri, "w")?.use {
                            FileOutputStream(it.fileDescriptor).use { docOutputStream ->
                                docInputStream.copyTo(docOutputStream, 8192)
                                // The rescan starts after the bytes are written, so it can see the
                                // new content.
                                DocScanner.INSTANCE.startScan(true)
                                // Closing early is harmless, because the enclosing use blocks
                                // tolerate the stream already being closed.
                                docOutputStream.close()
                                // Unlike copyPdfToUri, the dialog is dismissed through
                                // dismissIfShownLongEnough rather than unconditionally.
                                activity.dialogAlertControl.dismissIfShownLongEnough()
                                activity.showToast(R.string.save_successfully)
                            }
                        }
                    }
                }
            } else {
                // A non-zero b never copies. It logs a failure, shows an error toast and dismisses
                // the dialog.
                AdsRemoteConfig.logSaveFailure()
                activity.showToast(
                    R.string.sodk_editor_error_saving_document
                )
                activity.dialogAlertControl.dismiss()
            }
        }

        /**
         * Same copy as copyFileToUri, but it closes the activity when done, once it has dismissed
         * the loading dialog.
         */
        fun copyPdfToUri(activity: EditDocumentActivity, filePath: String, uri: Uri, b: Int) {
            // The same gate applies here: only b equal to 0 performs the copy.
            if (b == DEFAULT_SAVE_MODE) {
                val docInputStream: InputStream? =
                    activity.contentResolver.openInputStream(Uri.fromFile(File(filePath)))
                if (docInputStream != null) {
                    val decoratedInputStream = if (docInputStream is BufferedInputStream) {
                        docInputStream
                    } else {
                        BufferedInputStream(docInputStream, 8192)
                    }
                    // The !! has no effect, because the buffered stream is already known to be
                    // non-null.
                    decoratedInputStream!!.use { docInputStream ->
                        activity.contentResolver.openFileDescriptor(uri, "w")?.use {
                            FileOutputStream(it.fileDescriptor).use { docOutputStream ->
                                docInputStream.copyTo(docOutputStream, 8192)
                                DocScanner.INSTANCE.startScan(true)
                                docOutputStream.close()
                                activity.showToast(R.string.save_successfully)
                                activity.dialogAlertControl.dismiss()

                                // focusFinish runs only after a successful copy, so a null stream
                                // or descriptor leaves the activity open.
                                activity.focusFinish()
                            }
                        }
                    }
                }
            } else {
                // A non-zero b leaves the activity open after reporting the failure and dismissing
                // the dialog.
                AdsRemoteConfig.logSaveFailure()
                activity.showToast(
                    R.string.sodk_editor_error_saving_document
                )
                activity.dialogAlertControl.dismiss()
            }
        }
    }
}
