/*
 * Shows a PDF from the launching intent in a paged viewer and lets the user drop saved signature
 * images onto the current page, then starts the save of a signed copy. The document is opened only
 * once the `docviewer` container has a height, because that height becomes the document's view
 * height. Signatures come from two paths: a pick in the popup list built from files in the public
 * Documents folder, or a `FileEvent` delivered on the main thread, and both end in
 * `placeSignature`. Saving runs `SavePdfSignatureTask` on the IO dispatcher, which reads
 * `pdfDocument` and `fileName` from this activity and reports back through `showToast`.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature

import android.content.res.ColorStateList
import android.graphics.RectF
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingBinding
import app.databinding.PdfSignBinding
import app.databinding.SearchToolbarBinding
import views.ViewUtils
import app.handlers.ToolbarController
import app.handlers.setupToolbar
import app.pageview2.PdfDocument
import app.pageview2.PdfPageView
import app.pageview2.SignatureAnnotation
import app.pageview2.SignatureField
import app.launch.showToast
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.Document.PDSViewPager
import com.documentreader.documentviewer.office.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import events.FileEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PdfSignViewActivity :
    Hilt_PdfSignViewActivity<PdfSignBinding>() {
    companion object

    /**
     * Recreated on every `showSignMenu` call; `onStop` and the list callbacks dismiss it through
     * this reference.
     */
    @JvmField var popupMenu: PopupWindow? = null
    val toolbarHelper = ToolbarController()
    /**
     * Receives the delayed message 1 that `updatePageNumber` posts after each page-number update.
     */
    val pageNumberHandler = PageOverlayHandler(this)
    lateinit var imageAdapter: SignaturePagerAdapter
    /**
     * Null until `openDocument` succeeds; `updatePageNumber` and the save task both depend on it
     * being set.
     */
    @JvmField var pdfDocument: PdfDocument? = null
    /**
     * Filled from the intent's "name" extra in `initView`, and used by the save task as the base
     * of the output file name.
     */
    @JvmField var fileName: String = ""

    fun openDocument() {
        try {
            val uri = intent.data
            // Any exception from building or opening the document, or from the steps after it,
            // lands in the catch below, which shows an error and closes the screen.
            val pdfDocument: PdfDocument = PdfDocument(this, uri)
            pdfDocument.open()
            this.pdfDocument = pdfDocument
            // This needs `docviewer` to be laid out already, or the height read here is 0;
            // `initView` waits for layout before calling this method.
            pdfDocument.viewHeight = binding.docviewer.height
            val fm = supportFragmentManager
            imageAdapter =
                SignaturePagerAdapter(fm, pdfDocument)
            // Must run after `this.pdfDocument` is assigned, because `updatePageNumber`
            // dereferences it with `!!`.
            updatePageNumber(1)
            binding.viewpager.setAdapter(imageAdapter)
            // Mended (h7): set during docviewer's first layout pass, the pager's own layout request was lost, so it never
            // added a page (none shown, no signature could be placed): ask again once that pass is over.
            binding.viewpager.post { binding.viewpager.requestLayout() }
        } catch (e: Exception) {
            showToast(R.string.sodk_editor_doc_open_error)
            finish()
        }
    }

    fun showSignMenu() {
        val listDraw = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            .toString() + "/SignatureData_Ex"
        // `listFiles` returns null when the folder does not exist, so the list is null and the
        // adapter gets no items.
        val list: List<File>? = File(listDraw).listFiles()?.sorted()
        val menuLayout: View =
            LayoutInflater.from(this).inflate(R.layout.popup_mode, null)
        val tvCreateSign: TextView = menuLayout.findViewById(R.id.tvCreateSign)
        val recSign: RecyclerView = menuLayout.findViewById(R.id.recSign)
        popupMenu = PopupWindow(
            menuLayout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The first callback places the chosen file at a square size equal to the default field
        // height; the second only closes the popup.
        val signListAdapter = SignatureItemBinder(
            { file, _ ->
                popupMenu?.dismiss()
                placeSignature(
                    file as File,
                    resources.getDimension(R.dimen.sign_field_default_height),
                    resources.getDimension(R.dimen.sign_field_default_height)
                )
            },
            {
                popupMenu?.dismiss()
            }
        )

        recSign.adapter = signListAdapter
        if (list != null) signListAdapter.setItems(list)
        tvCreateSign.setOnClickListener {
            popupMenu?.dismiss()
            startActivity(SignatureActivity.companion.newIntent(this))
        }
        // The popup has not been laid out yet, so it is measured unconstrained here to learn its
        // size before it is positioned.
        menuLayout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth: Int = menuLayout.measuredWidth
        val popupHeight: Int = menuLayout.measuredHeight
        val btnAdd: ExtendedFloatingActionButton = binding.btnAddSign
        val offsetX = 0
        // Open the popup above the add button
        val offsetY = btnAdd.measuredHeight + popupHeight
        popupMenu?.showAsDropDown(btnAdd, offsetX, - offsetY)

        // While the popup shows, the button switches to the red "more" look; the dismiss listener
        // below restores the primary look and the create icon.
        if (popupMenu?.isShowing == true) {
            binding.btnAddSign.icon = ContextCompat.getDrawable(this, R.drawable.icon_more_option)
            binding.btnAddSign.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.red)
            )
        } else {
            binding.btnAddSign.icon = ContextCompat.getDrawable(this, R.drawable.ic_signature_fab_create)
            binding.btnAddSign.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.primary1))
        }
        popupMenu?.setOnDismissListener {
            binding.btnAddSign.icon = ContextCompat.getDrawable(this, R.drawable.ic_signature_fab_create)
            binding.btnAddSign.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.primary1))
        }
    }

    /**
     * Centers a new signature field of the given view-space size on the visible part of the
     * focused page and converts it into page coordinates. Any exception is caught and nothing is
     * placed.
     */
    fun placeSignature(file: File, width: Float, height: Float) {

        try {
            // Mended (h7): in touch mode no page ever took focus, so nothing was placed; the pager gives it to its current page.
            if (binding.viewpager.focusedChild == null) binding.viewpager.requestFocus()
            val focusedChild = binding.viewpager.focusedChild
            if (focusedChild != null) {
                // This assumes the pager's focused child is a `ViewGroup` whose first child is the
                // `PdfPageView`.
                val pageView: PdfPageView =
                    (focusedChild as ViewGroup).getChildAt(0) as PdfPageView
                val rect = pageView.getVisibleRect()
                // This centers the field in the visible rectangle; for example, with a visible
                // area from 0 to 1000 wide and a width of 150, x = 0 + 500 - 75 = 425.
                val x = rect.left + rect.width() / 2f - width / 2
                val y = rect.top + rect.height() / 2f - height / 2

                val field = SignatureField(file)

                val r = RectF(x, y, x + width, y + height)
                // The rectangle is computed in view pixels, so it is mapped in place into page
                // coordinates before it is stored on the field.
                pageView.toPageCoordinatesMatrix.mapRect(r)
                field.rect = r
                // The annotation is built from the host page and the field; focusing its view
                // afterwards makes the new signature the active one.
                val signatureAnnotation = SignatureAnnotation(pageView.context, pageView, field)
                signatureAnnotation.signatureView.requestFocus()
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Shows "pos/pageCount" in the overlay, for example "1/12", and re-arms a single delayed
     * message 1 on `pageNumberHandler`.
     */
    fun updatePageNumber(pos: Int) {
        val pageNumberTxt = findViewById<View>(R.id.pageNumberTxt) as TextView

        findViewById<View>(R.id.pageNumberOverlay).visibility = View.VISIBLE

        pageNumberTxt.text = "$pos/" + pdfDocument!!.pageCount

        // Removing the pending message first means repeated calls keep only one queued message,
        // due one second after the latest call.
        pageNumberHandler.removeMessages(1)
        val msg = Message()
        msg.what = 1
        pageNumberHandler.sendMessageDelayed(msg, 1000L)
    }

    /** Saves the signed copy (SavePdfSignatureTask) off the main thread: the one save path. */
    fun saveSignedPdf() {
        lifecycleScope.launch(Dispatchers.IO) {
            SavePdfSignatureTask(this@PdfSignViewActivity, fileName).save()
        }
    }

    /** The save result: the message (a string resource's text) with the file name or the error. */
    fun showToast(successMessage: String, errorMessage: String, isError: Boolean) {
        Toast.makeText(this, "$errorMessage $successMessage", if (isError) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
        with(binding) {
            ViewUtils.setSafeClickListener(btnAddSign, SignViewClickAction(this@PdfSignViewActivity, 0))
            // The back action goes through the dispatcher, so any registered back callbacks still
            // run.
            toolbarHelper.bindBackHandler(this@PdfSignViewActivity, null) {
                this@PdfSignViewActivity.onBackPressedDispatcher.onBackPressed()
            }
            // The toolbar's end (check) button starts the same IO-dispatcher save as
            // `saveSignedPdf`.
            toolbarHelper.setButton2Listener {
                this@PdfSignViewActivity.lifecycleScope.launch(Dispatchers.IO) {
                    SavePdfSignatureTask(this@PdfSignViewActivity, fileName).save()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val actionBar = supportActionBar

        actionBar?.setDisplayHomeAsUpEnabled(true)
        fileName = intent?.getStringExtra("name").orEmpty()
        // Opens at once if `docviewer` already has a settled layout; otherwise the work is left to
        // a layout-change listener created with code 0.
        binding.docviewer.let {
            if (it.isLaidOut && !it.isLayoutRequested) {
                openDocument()
            } else {
                it.addOnLayoutChangeListener(SignLayoutChangeListener(this, 0))
            }
        }
        with(toolbarHelper) {
            init(this@PdfSignViewActivity.binding.toolbar, this@PdfSignViewActivity)
            setupToolbar(
                getString(R.string.sodk_editor_btn_signature),
                R.color.white,
                R.color.white,
                R.color.file_pdf,
                endIconRes = R.drawable.ic_check
            )
        }

        // When `SignatureViewFactory.canSign()` is false, the user is sent to `SignatureActivity`
        // instead of getting the pick menu.
        if (SignatureViewFactory.canSign()) {
            binding.root.let {
                // The popup is anchored to `btnAddSign` and sized from its measured height, so it
                // waits for the root's layout in the same way.
                if (it.isLaidOut && !it.isLayoutRequested) {
                    showSignMenu()
                } else {
                    it.addOnLayoutChangeListener(SignLayoutChangeListener(this, 1))
                }
            }


        } else {
            startActivity(SignatureActivity.companion.newIntent(this))
        }


    }

    override fun onStop() {
        super.onStop()
        popupMenu?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureUpdate(event: FileEvent) {
        // If `docviewer` has not settled its layout yet, placement waits for the next layout
        // change. The listener removes itself so that it runs once, and that deferred path places
        // the field at twice the default size.
        binding.docviewer.run {
            if (isLaidOut && !isLayoutRequested) {
                event.file?.let { file ->
                    placeSignature(
                        file,
                        this@PdfSignViewActivity.resources.getDimension(R.dimen.sign_field_default_height),
                        this@PdfSignViewActivity.resources.getDimension(R.dimen.sign_field_default_height)
                    )
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        event.file?.let { file ->
                            placeSignature(
                                file,
                                this@PdfSignViewActivity.resources.getDimension(R.dimen.sign_field_default_height) * 2,
                                this@PdfSignViewActivity.resources.getDimension(R.dimen.sign_field_default_height) * 2
                            )
                        }
                    }
                })
            }
        }
    }

    override fun createBinding(): PdfSignBinding {
        // Each required view is looked up in order, and `missingId` always holds the ID last
        // tried. The exception at the end therefore names the first view that was not found.
        val binding = layoutInflater.inflate(R.layout.activity_signature_view_pdf, null, false)
        var missingId = R.id.btnAddSign
        val btnAddSign = binding.findViewById<ExtendedFloatingActionButton>(missingId)
        if (btnAddSign != null) {
            missingId = R.id.cslLoad
            val cslLoad = binding.findViewById<View>(missingId)
            if (cslLoad != null) {
                LoadingBinding.bind(cslLoad)
                missingId = R.id.docviewer
                val docviewer = binding.findViewById<RelativeLayout>(missingId)
                if (docviewer != null) {
                    missingId = R.id.frame_container
                    val frameContainer = binding.findViewById<FrameLayout>(missingId)
                    if (frameContainer != null) {
                        missingId = R.id.pageNumberOverlay
                        if (binding.findViewById<LinearLayout>(missingId) != null) {
                            missingId = R.id.pageNumberTxt
                            if (binding.findViewById<TextView>(missingId) != null) {
                                val root = binding as RelativeLayout
                                missingId = R.id.savingProgress
                                if (binding.findViewById<ProgressBar>(missingId) != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = binding.findViewById<View>(missingId)
                                    if (toolbar != null) {
                                        val toolbarBinding = SearchToolbarBinding.bind(toolbar)
                                        missingId = R.id.viewpager
                                        val viewpager = binding.findViewById<PDSViewPager>(missingId)
                                        if (viewpager != null) {
                                            return PdfSignBinding(
                                                root,
                                                btnAddSign,
                                                docviewer,
                                                frameContainer,
                                                toolbarBinding,
                                                viewpager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the nested lookups above returned null.
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isResultScreen(): Boolean =
        true
}
