/*
 * Shows one document, either through the office viewer held in mNUIView or through a PDF view
 * driven by PdfViewerController. onCreate reads the file, colour and flags from the intent and
 * swaps docFile for the matching DocScanner entry. It then binds the toolbar, search, edit and
 * share views, applies dark or light theming and loads a banner. Between onCreate and onDestroy
 * the activity is registered on EventBus, so rename, favourite, block, remove and slideshow events
 * update it or close it. Every exit goes through focusFinish, which may open the subscription
 * screen before the base class finishes.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import com.artifex.sonui.editor.NUIDocViewSPpt
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.SOTextView
import com.artifex.sonui.editor.Utilities
import com.documentreader.documentviewer.office.R
import com.github.barteksc.pdfviewer.PDFView
import dagger.hilt.android.AndroidEntryPoint
import app.launch.hasExternalViewer
import app.launch.openDocFile
import app.launch.showDialogSafely
import app.pageview.PageNumberView
import app.context.AppContextHolder
import app.documents.DocScanner
import app.documents.DocTypes
import app.viewer.actions.resolveDocTypeCoroutine
import app.viewer.actions.DelayedActionScheduler
import app.viewer.actions.applyDocFileCoroutine
import app.viewer.actions.ViewerRunnable
import app.viewer.actions.ViewerClickListener
import app.viewer.actions.ViewerCallback
import app.viewer.actions.ToolbarAnimationListener
import viewer.PdfViewListener
import app.util.DateFormatter
import pdf.PdfViewerController
import app.settings.AppSettings
import app.dialogs.FileActionListener
import app.dialogs.DismissListener
import app.dialogs.DocFileMenuListener
import app.dialogs.RemoveAdDialogFragment
import listeners.PdfErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ads.listener.AdBannerLoader
import views.bindAction
import views.hide
import views.show
import views.tintColor
import app.nativead.NativeAdAction
import app.loader2.AppUtils
import prefs.FileNameUtils
import app.remoteconfig.AdsRemoteConfig
import app.support.AppCallbacks
import com.github.barteksc.pdfviewer.source.UriSource
import androidx.lifecycle.lifecycleScope
import app.dialogs.DocFileDetailDialog
import app.dialogs.FileRenameDialog
import app.dialogs.HiddenVaultDialog
import app.dialogs.SetDefaultAppDialog
import app.editor.save.ExportCallback
import events.BlockFileEvent
import events.CloseSlideEvent
import events.DocFileEvent
import events.RemoveFileEvent
import events.UpdateFavEvent
import events.UpdateModifyDocFileEvent
import java.io.File
import java.util.Locale

/**
 * Besides the Hilt base class, it implements four callback interfaces: the file menu, dialog
 * dismissal, the editor's password dialog and file actions.
 */
@AndroidEntryPoint
class ViewDocumentActivity : Hilt_ViewDocumentActivity(), DocFileMenuListener, DismissListener,
    Utilities.passwordDialogListener, FileActionListener {
    var isFavorite: Boolean = false

    /**
     * Page restored from PAGE_SAVE, which onSaveInstanceState fills from the office view's target
     * page. It is 0 on a fresh start.
     */
    @JvmField

    var savedPage: Int = 0
    /**
     * Read from the "intent_start_open" extra. When true, setupEditActions hides the edit button.
     */
    var openOnStart: Boolean = false
    /**
     * When true, onFileViewed neither counts the view nor shows any dialog.
     */
    var skipViewCount: Boolean = false

    lateinit var tvPage: SOTextView
    private lateinit var btnGotoPage: FrameLayout
    private lateinit var btnOption: FrameLayout
    private lateinit var btnSearch: FrameLayout
    lateinit var layoutSearch: FrameLayout
    lateinit var btnDone: FrameLayout
    private lateinit var btnSetting: FrameLayout
    private lateinit var ivSettingSearch: ImageView
    private lateinit var btnClear: ImageView
    lateinit var edtSearch: SOEditText
    lateinit var toolbarLayout: ConstraintLayout

    private lateinit var btnSlideShow: FrameLayout

    lateinit var frToolbar: FrameLayout
    /**
     * Nullable, so showToolbar and hideToolbar look it up again if bindViews has not set it.
     */
    @JvmField var layoutMenu: LinearLayout? = null

    /**
     * Looked up in bindViews. loadPdfView does nothing while it is null.
     */
    @JvmField var pdfView: PDFView? = null
    /**
     * Set only by loadPdfView. onOK reuses it to reload the document with a password.
     */
    private var pdfController: PdfViewerController? = null
    /**
     * Created anew on each loadPdfView call and handed to the controller as its scroll handle.
     */
    @JvmField var docAdapter: PageNumberView? = null
    /**
     * Set true by loadPdfView. onOK only reloads when it is set, so a password has no effect
     * before the PDF path has run.
     */
    @JvmField var docOpened = false

    /**
     * Intent data URI. It is the PDF source in loadPdfView and is used to resolve the type when
     * docFile is missing.
     */
    @JvmField var fileUri: Uri? = null
    private lateinit var viewContentGroup: LinearLayout
    lateinit var toolbar: ConstraintLayout
    private lateinit var ivBack: ImageViewRtl

    /**
     * Colour resource from the "color_id" extra, default primary1. It tints the search toolbar in
     * light mode and is passed on when another file is opened.
     */
    @JvmField var colorId = 0

    /**
     * Created in onSlideEvent and cleared in onDestroy, so its delayed runnable cannot run after
     * the activity is gone.
     */
    @JvmField var slideHandler: Handler? = null

    /**
     * Comes from the "intent_doc_file" extra. onCreate replaces it with the DocScanner instance
     * for the same path. While null, the option button is hidden and the type is resolved in the
     * background.
     */
    @JvmField var docFile: DocFile? = null

    private lateinit var btnEdit: AppCompatTextView
    private lateinit var btnRotate: AppCompatTextView
    private lateinit var btnShare: AppCompatTextView
    private lateinit var btnSnap: AppCompatTextView

    private lateinit var btnSignature: AppCompatTextView
    lateinit var tvTitle: SOTextView
    private lateinit var bannerLayout: LinearLayout
    private lateinit var viewFocus: View

    /**
     * Keys under which onSaveInstanceState stores state and onCreate restores it.
     */
    object BundleConfig {
        const val FAVORITE = "bundle_fav"
        const val PAGE_SAVE = "bundle_page_save"
    }

    /**
     * Shows a FileRenameDialog for the clicked file through showDialogSafely.
     */
    override fun onFileClick(file: DocFile) {
        showDialogSafely(FileRenameDialog.newInstance(file)
        )
    }

    /**
     * The option value is ignored. Only a true menuParams opens the detail dialog.
     */
    override fun onFileOptionChanged(file: DocFile, option: Int, menuParams: Boolean) {
        if (menuParams) {
            showDialogSafely(DocFileDetailDialog.newInstance(file)
            )
        }
    }

    override fun onFileRemoved(file: DocFile) {
        showDialogSafely(AppCallbacks.newDocFileFragment(file))
    }

    /**
     * Passes only the file path string to HiddenVaultDialog.
     */
    override fun onFileRenamed(file: DocFile) {
        showDialogSafely(HiddenVaultDialog.newInstance(file.file)
        )
    }

    /**
     * Keeps the unwrapped context in primaryBaseActivity, then makes the locale-adjusted context
     * the base, so resources resolve in the language stored in AppSettings.
     */
    override fun attachBaseContext(newBase: Context) {
        primaryBaseActivity = newBase
        val locale = Locale(AppSettings.getLanguage(newBase).toString())
        super.attachBaseContext(updateLocaleFormat(newBase, locale))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered first and unregistered in onDestroy, so the @Subscribe handlers receive
        // events only while the activity exists.
        EventBus.getDefault().register(this)
        fileUri = intent.data
        colorId = intent.getIntExtra("color_id", R.color.primary1)
        docFile = intent.getParcelableExtra("intent_doc_file")
        // The coroutine runs on IO without being awaited. The setup below still sees docFile as
        // null, so the option button is hidden and the edit rules keyed on idType do not apply.
        if (docFile == null) {
            lifecycleScope.launch(Dispatchers.IO) { applyDocFileCoroutine(this@ViewDocumentActivity) }
        }

        openOnStart = intent.getBooleanExtra("intent_start_open", false)
        // Saved state takes priority over the intent extra, so the favourite flag survives
        // recreation.
        isFavorite = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(BundleConfig.FAVORITE)
        } else {
            intent.getBooleanExtra("intent_favorite", false)
        }
        savedPage = if (savedInstanceState != null) {
            savedInstanceState.getInt(BundleConfig.PAGE_SAVE)
        } else {
            0
        }

        AppContextHolder.getInstance().adsEnabled = true
        AdsRemoteConfig.logScreenView(this, "view_file")
        // Any exception during view setup is printed and swallowed. The steps after the failing
        // one are skipped, which leaves later lateinit views unset.
        try {
            val headerLayout: LinearLayout = findViewById(R.id.header)
            val footerLayout: View = findViewById(R.id.footer_lead)

            headerLayout.hide()
            footerLayout.hide()

            // Prefers the shared DocScanner object whose file path equals the intent copy's, and
            // keeps the intent copy if there is no match. setTypeDoc still receives the intent
            // copy's idType.
            docFile?.let { documentFile ->
                val currentDocFile = DocScanner.files.find { tempDocFile ->
                    tempDocFile.file == documentFile.file
                }

                currentDocFile?.let {
                    docFile = it
                }

                setTypeDoc(documentFile.idType)
            }

            // Set before bindViews because setupThemeAndBanner colours toolbar and
            // setupClickListeners uses ivBack. The three calls after bindViews need the views it
            // binds.
            toolbar = findViewById(R.id.toolbar)
            ivBack = findViewById(R.id.imv_back)
            bindViews()
            setupThemeAndBanner()
            setupEditActions()
            setupClickListeners()

        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

    // Counts the viewed file and offers to set the app as default viewer, or to remove ads.
    fun onFileViewed() {
        // Every non-skipped view raises the "view_file_count_x" pref. For example, a stored 4
        // becomes 5, which lets focusFinish's check of more than 4 pass.
        if (!skipViewCount) {
            Log.d("XXXXXXXXX", "onResume N: " + sharedPref.prefs.getLong("view_file_count_x", 0L))
            val viewCount = sharedPref.prefs.getLong("view_file_count_x", 0L) + 1L
            AppUtils.putLongPref(sharedPref.prefs, "view_file_count_x", viewCount)
            val currentFile = docFile
            if (currentFile != null) {
                val type = currentFile.idType
                // idType codes (DocTypes) are 1 Word, 2 Excel, 3 PDF, 4 PowerPoint and
                // 5 text. Any other code gets an empty extension list.
                val extensions = when (type) {
                    3 -> DocTypes.PDF.extensionFile
                    1 -> DocTypes.WORD.extensionFile
                    4 -> DocTypes.PPT.extensionFile
                    2 -> DocTypes.EXCEL.extensionFile
                    5 -> DocTypes.TXT.extensionFile
                    else -> ArrayList<String>()
                }
                val data = AppSettings.getUserData()
                val file = File(currentFile.file)
                // The value is named isDefaultApp. Only a false result allows the set-default
                // dialog.
                val isDefaultApp = hasExternalViewer(this, file, extensions as ArrayList<String>)
                // Incremented before the check, so the dialog can appear only while the count is 1
                // or 2, and only when the formatted current time differs from the formatted
                // "last_time_show_default" value (0 if absent).
                data.countViewSetDefault = data.countViewSetDefault + 1
                AppSettings.saveUserData(data)
                val isNewDay = DateFormatter.format(System.currentTimeMillis(), 2) !=
                    DateFormatter.format(AppSettings.getPrefs().getLong("last_time_show_default", 0L), 2)
                if (!isDefaultApp && data.countViewSetDefault <= 2 && isNewDay) {
                    showDialogSafely(SetDefaultAppDialog.newInstance(file, currentFile.idType)
                    )
                    // Returning here means the remove-ad dialog is never shown in the same call as
                    // the set-default dialog.
                    return
                }
            }
            // Non-VIP users see the remove-ad dialog only when AppUtils.shouldShowRemoveAdDialog
            // agrees.
            if (!FileNameUtils.getPrefBoolean("preference_file_key", Context.MODE_PRIVATE, "vip", false) &&
                AppUtils.shouldShowRemoveAdDialog()
            ) {
                showDialogSafely(RemoveAdDialogFragment())
            }
        }
    }

    // Opens the document in the PDF viewer instead of the office view.
    fun loadPdfView() {
        val view = pdfView
        if (view != null) {
            // The flag is set and the office content group hidden, so only the PDF view is
            // visible.
            docOpened = true
            view.show()
            viewContentGroup.hide()
            docAdapter = PageNumberView(this)
            // The first page comes from the "START_PAGE" extra. It falls back to 0 when the extra
            // or the intent is missing.
            val startPage = intent?.getIntExtra("START_PAGE", 0) ?: 0
            val controller = PdfViewerController(view, UriSource(fileUri))
            controller.defaultPage = startPage
            // Night mode follows the "is_dark_them" preference, not the system UI mode.
            controller.nightMode = sharedPref.prefs.getBoolean("is_dark_them", false)
            controller.enableAnnotationRendering = true
            controller.scrollHandle = docAdapter
            controller.autoSpacing = true
            pdfController = controller
            // Load-complete, error, page-change and tap listeners are assigned after load is
            // called. PdfViewListener instances share this activity.
            controller.load()
            controller.onLoadCompleteListener = PdfViewListener(this)
            controller.onErrorListener = PdfErrorListener(3)
            controller.onPageChangeListener = PdfViewListener(this)
            controller.onTapListener = PdfViewListener(this)
        }
    }

    /**
     * Starts a slideshow only when the office view's nuiView is an NUIDocViewSPpt. Otherwise the
     * click does nothing.
     */
    fun onSlideShowClick(view: View) {
        if (mNUIView != null && mNUIView.nuiView is NUIDocViewSPpt) {
            (mNUIView.nuiView as NUIDocViewSPpt).onClickSlideshow()
        }
    }

    /**
     * Fades the toolbar frame, page label and menu to full opacity over 1000 ms. The menu's
     * animation carries ToolbarAnimationListener with 0.
     */
    private fun showToolbar() {
        if (layoutMenu == null) {
            layoutMenu = findViewById(R.id.layout_menu)
        }

        frToolbar.animate()
            .setDuration(1000L)
            .alpha(1f)

        tvPage.animate()
            .setDuration(1000L)
            .alpha(1f)

        layoutMenu?.apply {
            animate()
                ?.setDuration(1000L)
                ?.alpha(1f)
                ?.setListener(ToolbarAnimationListener(this@ViewDocumentActivity, 0))
        }
    }

    /**
     * Mirror of showToolbar, fading to transparent with the default animation duration. The menu
     * listener gets 1.
     */
    private fun hideToolbar() {
        if (layoutMenu == null) {
            layoutMenu = findViewById(R.id.layout_menu)
        }

        frToolbar.animate()
            .alpha(0f)

        tvPage.animate()
            .alpha(0f)

        layoutMenu?.apply {
            animate()
                ?.alpha(0f)
                ?.setListener(ToolbarAnimationListener(this@ViewDocumentActivity, 1))
        }
    }

    /**
     * Needs bindViews to have run, since each lateinit view is used here.
     */
    fun setupClickListeners() {
        ivBack.setOnClickListener(ViewerClickListener(this, 0))
        btnGotoPage.setOnClickListener(ViewerClickListener(this, 1))
        tvPage.setOnClickListener(ViewerClickListener(this, 2))
        btnOption.bindAction(NativeAdAction(5))
        viewFocus.bindAction(ViewerCallback(this, 1))
        btnRotate.bindAction(ViewerCallback(this, 2))
        btnSearch.setOnClickListener(ViewerClickListener(this, 3))
        btnDone.setOnClickListener(ViewerClickListener(this, 4))
        btnSetting.setOnClickListener(ViewerClickListener(this, 5))
        btnClear.setOnClickListener(ViewerClickListener(this, 6))
        btnOption.bindAction(ViewerCallback(this, 0))

        // Only idType 4 (PowerPoint) gets the slideshow button, which is also the only place
        // btnSlideShow is initialised.
        if (docFile?.idType == 4) {
            setupSlideshowButton()
        }

        // nuiView is used without a null check. An exception here is caught by onCreate's try
        // block.
        mNUIView.nuiView.setViewDocLoad(DelayedActionScheduler(this))
        mNUIView.nuiView.setViewDocCall(ExportCallback(this, 1))
    }

    fun setupThemeAndBanner() {
        // A banner that fails to load is ignored silently and leaves the rest of the theming
        // untouched.
        try {
            bannerLayout = findViewById(R.id.layoutAd)
            AdBannerLoader.loadBanner(bannerLayout)
        } catch (e: Exception) {
        }

        val isDarkMode = resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
        if (isDarkMode) {
            window.statusBarColor = getColor(R.color.main_color_dark)
            toolbar.setBackgroundColor(getColor(R.color.main_color_dark))
            layoutSearch.setBackgroundColor(getColor(R.color.main_color_dark))
        } else {
            val uri = fileUri
            // In light mode, a missing docFile with a known URI resolves the type on a background
            // scope. Otherwise ViewerRunnable is run through runOnUiThread, which executes at once
            // when already on the main thread.
            if (docFile == null && uri != null) {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch { resolveDocTypeCoroutine(this@ViewDocumentActivity, uri) }
            } else {
                runOnUiThread(ViewerRunnable(this, 1))
            }
        }

        // Styles the inner search bar views: dark colours in night mode, otherwise the intent's
        // colorId and light field tints. Lookup failures are only printed.
        if ((resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES) {
            try {
                layoutSearch.findViewById<LinearLayout>(R.id.search_toolbar)
                    .setBackgroundColor(getColor(R.color.main_color_dark))
                layoutSearch.findViewById<LinearLayout>(R.id.search_input_wrapper)
                    .backgroundTintList = getColorStateList(R.color.dark_search)
                layoutSearch.findViewById<SOEditText>(R.id.search_text_input_1).backgroundTintList =
                    getColorStateList(R.color.dark_search)
                layoutSearch.findViewById<SOEditText>(R.id.search_text_input_1)
                    .setTextColor(getColorStateList(R.color.white))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                layoutSearch.findViewById<LinearLayout>(R.id.search_toolbar)
                    .setBackgroundColor(getColor(colorId))
                layoutSearch.findViewById<LinearLayout>(R.id.search_input_wrapper)
                    .backgroundTintList = getColorStateList(R.color.light_field)
                layoutSearch.findViewById<SOEditText>(R.id.search_text_input_1).backgroundTintList =
                    getColorStateList(R.color.light_field)
                layoutSearch.findViewById<SOEditText>(R.id.search_text_input_1)
                    .setTextColor(getColorStateList(R.color.light_title))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // idType 6 has no go-to-page button.
        if (docFile?.idType == 6) {
            btnGotoPage.hide()
        }
    }

    /**
     * Edit is hidden for idType 5 or 6, when the office view reports isOtherNuiView, or when
     * opened with openOnStart. Listeners are attached even to a hidden button.
     */
    fun setupEditActions() {

        docFile?.let { file ->
            if (file.idType == 5 || file.idType == 6 || (mNUIView.nuiView != null && mNUIView.isOtherNuiView)) {
                btnEdit.hide()
            }
        }

        if (openOnStart) {
            btnEdit.hide()
        }

        btnEdit.setOnClickListener(ViewerClickListener(this, 7))
        btnShare.setOnClickListener(ViewerClickListener(this, 8))
        btnSnap.setOnClickListener(ViewerClickListener(this, 9))
    }

    fun setupSlideshowButton() {
        btnSlideShow = findViewById(R.id.btnSlide)
        btnSlideShow.show()
        btnSlideShow.bindAction(ViewerCallback(this, 3))
    }

    fun bindViews() {
        tvTitle = findViewById(com.artifex.sonui.editor.R.id.footer_text)
        btnEdit = findViewById(R.id.btn_edit)
        btnRotate = findViewById(R.id.btnRotate)
        tvPage = findViewById(R.id.footer_page_text)
        // A nullable lookup, so a layout without the scrollbar passes without error.
        findViewById<FileScrollBar>(R.id.verticalScrollbar)?.hide()
        btnShare = findViewById(R.id.btn_share)
        btnSnap = findViewById(R.id.btn_snap)
        btnGotoPage = findViewById(R.id.btn_goto_page)
        btnOption = findViewById(R.id.btnMore)
        btnSearch = findViewById(R.id.btn_search)
        toolbarLayout = findViewById(R.id.toolbar)
        layoutSearch = findViewById(R.id.layout_search)
        btnDone = findViewById(R.id.btn_done)
        btnSetting = findViewById(R.id.btn_setting)
        ivSettingSearch = findViewById(R.id.ivSettingSearch)
        edtSearch = findViewById(R.id.search_text_input_1)
        btnClear = findViewById(R.id.search_text_clear)
        viewContentGroup = findViewById(R.id.lnGroupData)
        frToolbar = findViewById(R.id.frToolbar)
        layoutMenu = findViewById(R.id.layout_menu)

        viewFocus = findViewById(R.id.viewFocus)
        pdfView = findViewById(R.id.pdfView)

        ivSettingSearch.tintColor(R.color.white)
        ivBack.tintColor(R.color.white)

        // Search is hidden for image, XML or PDF files in the office view. The signature button
        // exists and gets its action only for PDF files, and it is only initialised then.
        if (mNUIView != null) {
            if (mNUIView.fileImage || mNUIView.xmlFile || mNUIView.pdfFile) {
                btnSearch.hide()
            } else {
                btnSearch.show()
            }
            if (mNUIView.pdfFile) {
                btnSignature = findViewById(R.id.btn_signature)
                btnSignature.show()
                btnSignature.bindAction(ViewerCallback(this, 4))
            }
        }

        // Also true while applyDocFileCoroutine from onCreate is still running.
        if (docFile == null) {
            btnOption.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        // A null token removes every pending callback, including the delayed runnable from
        // onSlideEvent.
        slideHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Receives the password from the editor's dialog. The PDF controller is reloaded with it only
     * once loadPdfView has created the controller.
     */
    override fun onOK(pass: String) {
        if (docOpened && pdfController != null) {
            pdfController?.password = pass
            pdfController!!.load()
        }
    }

    override fun onCancel() {
    }

    /**
     * Blocking and removing a file both leave through focusFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockFile(event: BlockFileEvent) {
        focusFinish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFile(event: RemoveFileEvent) {
        focusFinish()
    }

    // Shows the subscription screen at most once a day after several viewed files when online.
    override fun focusFinish() {
        var showSubscription = false
        // The subscription screen needs more than four counted views, an active or connecting
        // network, AdsRemoteConfig.setupPremium, and a stored "date_current" that differs from the
        // freshly formatted value.
        if (sharedPref.prefs.getLong("view_file_count_x", 0L) > 4L) {
            val connectivityManager = AppContextHolder.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting &&
                AdsRemoteConfig.setupPremium &&
                AppUtils.getStringPref(sharedPref.prefs, "date_current") != DateFormatter.format(0L, 3)
            ) {
                showSubscription = true
            }
        }
        // The count resets to 1, not 0. From 1, four more counted views are needed to pass the
        // threshold again. The base focusFinish runs in either case.
        if (showSubscription) {
            AppUtils.putLongPref(sharedPref.prefs, "view_file_count_x", 1L)
            AppUtils.putStringPref("date_current", sharedPref.prefs, DateFormatter.format(0L, 3))
            startActivity(LifeTimeSubscriptionActivity.createIntent(this))
        }
        super.focusFinish()
    }

    override fun onResume() {
        super.onResume()

        try {
            // Applied on each resume, so a change to the keep-screen setting takes effect on
            // return to the viewer.
            if (AppSettings.getUserData().keepScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            // For idType 2 (Excel) the fx_bar row is hidden. A missing view throws on the non-null
            // assertion and is swallowed by the catch.
            when (docFile?.idType) {
                2 -> {
                    val pageLayout = findViewById<LinearLayout>(R.id.fx_bar)
                    pageLayout!!.hide()
                }
            }
        } catch (e: Exception) {
        }

        // VIP users have the banner hidden on each resume.
        if (FileNameUtils.getPrefBoolean(
                "preference_file_key",
                Context.MODE_PRIVATE,
                "vip",
                false
            )
        ) {
            bannerLayout.hide()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BundleConfig.FAVORITE, isFavorite)
        // The page is stored only when mNUIView exists. Otherwise getInt in onCreate returns 0.
        mNUIView?.apply {
            outState.putInt(BundleConfig.PAGE_SAVE, nuiView.targetPageNumber)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureSaveAs(event: DocFileEvent) {
        Log.d("", "onSignatureSaveAs: ")
        focusFinish()
        openDocFile(
            event.docFile,
            colorId,
            false,
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SourceLockedOrientationActivity")
    fun onSlideEvent(event: CloseSlideEvent) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        slideHandler = Handler(Looper.getMainLooper())
        slideHandler?.postDelayed(ViewerRunnable(this, 0), 2000L)
        if (mNUIView != null) {
            mNUIView.gotoPage(event.page)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDocFile(event: UpdateModifyDocFileEvent) {
        docFile?.apply {
            fileName = event.docFile.fileName
            tvTitle.text = fileName
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFav(event: UpdateFavEvent) {
        docFile?.isFavorite = event.docFile.isFavorite
    }

    /**
     * Back is consumed in two cases. In office view mode, the toolbar is shown again. While search
     * is open, the search text is emptied if it has any and the clear button's handler runs.
     * Otherwise the activity leaves through focusFinish.
     */
    override fun onBackPressed() {
        InterstitialManager.pendingShow = false

        Utilities.hideKeyboard(this, currentFocus)
        if (mNUIView != null && mNUIView.nuiView.isViewMode) {
            showToolbar()
            return
        }

        // The isInitialized check guards against onCreate having failed before bindViews set
        // layoutSearch.
        if (::layoutSearch.isInitialized && layoutSearch.visibility == View.VISIBLE) {
            if (edtSearch.text.toString() != "") {
                edtSearch.setText("")
            }
            btnClear.callOnClick()
            return
        }
        focusFinish()
    }

}
