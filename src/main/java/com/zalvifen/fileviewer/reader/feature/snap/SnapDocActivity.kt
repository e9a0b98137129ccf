/*
 * Shows an image given by the launching intent's data as a file path, lets the user switch between
 * crop, draw and erase modes, and routes the toolbar, buttons, tabs and seek bars to handler
 * objects that receive this activity. createBinding inflates the layout and checks every required
 * child view, initView reads intent values, styles the toolbar and status bar, logs analytics,
 * sets the stroke width and tabs, then loads the bitmap and applies the current draw colour and
 * alpha. setupObservers attaches the handlers. The fields imageUri, colorId, isEdited, drawColor
 * and drawAlpha are public, so the handler objects that are given this activity can reach them.
 */
package com.zalvifen.fileviewer.reader.feature.snap

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.documentreader.documentviewer.office.R
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.theartofdev.edmodo.cropper.CropImageViewS
import ads.listener.AdBannerLoader
import app.remoteconfig.AdsRemoteConfig
import app.handlers.ToolbarController
import app.handlers.init
import app.handlers.setupToolbar
import ads.listener.loadBannerById
import app.context.AppContextHolder
import androidx.core.content.ContextCompat
import databinding.LayoutAdBinding
import app.databinding.LoadingBinding
import databinding.SnapScreenBinding
import databinding.ToolbarBinding
import draw.DrawListener
import views.ViewUtils
import views.gone
import app.ui2.ScreenInvoker
import app.share.SnapActionHandler
import app.share.SnapModeTabListener
import app.share.StrokeWidthSeekListener
import app.dialogs.SaveSnapListener
import app.launch.dpToPx
import app.launch.showToast
import androidx.viewbinding.ViewBindings

/**
 * Screen for cropping and drawing on a snapshot image, and a SaveSnapListener, with the binding
 * built by hand in createBinding.
 */
class SnapDocActivity : Hilt_SnapDocActivity<SnapScreenBinding>(), SaveSnapListener {

    /**
     * Set from intent.data in initView; when it is still null at loadImage the screen shows an
     * error toast and finishes.
     */
    var imageUri: Uri? = null
    /**
     * Colour resource id, not a colour value, so it goes through ContextCompat.getColor before
     * use; it falls back to R.color.primary1 when the intent has no "color_id" extra.
     */
    var colorId = 0
    @JvmField
    var isEdited: Boolean = false
    @JvmField
    var drawColor: Int = Color.BLACK
    /**
     * Alpha on the 0 to 255 scale, so the default of 255 draws fully opaque strokes.
     */
    @JvmField
    var drawAlpha: Int = 255

    private val toolbarController = ToolbarController()

    /**
     * Looks up each required child in a fixed order and returns the binding only if every one
     * exists. missingId is set to an id just before that id is looked up, so when a lookup returns
     * null, missingId names the first absent view. For example, if btnReset is missing, the
     * lookups for btnColor and btnCrop succeed, missingId is R.id.btnReset, and the exception
     * names that view. The guidelines, lnTool and cslLoad are only checked for presence and are
     * not passed to SnapScreenBinding.
     */
    override fun createBinding(): SnapScreenBinding {
        val view = layoutInflater.inflate(R.layout.activity_snap_screen, null, false)
        // Id of the first required child view that is missing from the layout
        var missingId = R.id.btnColor
        val btnColor = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnColor)
        if (btnColor != null) {
            missingId = R.id.btnCrop
            val btnCrop = ViewBindings.findChildViewById<TextView>(view, R.id.btnCrop)
            if (btnCrop != null) {
                missingId = R.id.btnReset
                val btnReset = ViewBindings.findChildViewById<TextView>(view, R.id.btnReset)
                if (btnReset != null) {
                    missingId = R.id.cropImageView
                    val cropImageView = ViewBindings.findChildViewById<CropImageViewS>(view, R.id.cropImageView)
                    if (cropImageView != null) {
                        missingId = R.id.cslLoad
                        val cslLoad = ViewBindings.findChildViewById<View>(view, R.id.cslLoad)
                        if (cslLoad != null) {
                            LoadingBinding.bind(cslLoad)
                            missingId = R.id.guidelineEnd
                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineEnd) != null) {
                                missingId = R.id.guidelineLeft
                                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineLeft) != null) {
                                    missingId = R.id.layoutAd
                                    val layoutAdView = ViewBindings.findChildViewById<View>(view, R.id.layoutAd)
                                    if (layoutAdView != null) {
                                        val layoutAd = LayoutAdBinding.bind(layoutAdView)
                                        missingId = R.id.lnGroupCrop
                                        val lnGroupCrop = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnGroupCrop)
                                        if (lnGroupCrop != null) {
                                            missingId = R.id.lnGroupErase
                                            val lnGroupErase = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnGroupErase)
                                            if (lnGroupErase != null) {
                                                missingId = R.id.lnGroupSelect
                                                val lnGroupSelect = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnGroupSelect)
                                                if (lnGroupSelect != null) {
                                                    missingId = R.id.lnTool
                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnTool) != null) {
                                                        missingId = R.id.sbSizeDraw
                                                        val sbSizeDraw = ViewBindings.findChildViewById<SeekBar>(view, R.id.sbSizeDraw)
                                                        if (sbSizeDraw != null) {
                                                            missingId = R.id.sbSizeDrawErase
                                                            val sbSizeDrawErase = ViewBindings.findChildViewById<SeekBar>(view, R.id.sbSizeDrawErase)
                                                            if (sbSizeDrawErase != null) {
                                                                missingId = R.id.tabSelector
                                                                val tabSelector = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabSelector)
                                                                if (tabSelector != null) {
                                                                    missingId = R.id.toolbar
                                                                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                                                    if (toolbarView != null) {
                                                                        val toolbar = ToolbarBinding.bind(toolbarView)
                                                                        // The root view must be a ConstraintLayout; any
                                                                        // other root type makes this cast throw a
                                                                        // ClassCastException.
                                                                        return SnapScreenBinding(
                                                                            view as ConstraintLayout,
                                                                            btnColor,
                                                                            btnCrop,
                                                                            btnReset,
                                                                            cropImageView,
                                                                            layoutAd,
                                                                            lnGroupCrop,
                                                                            lnGroupErase,
                                                                            lnGroupSelect,
                                                                            sbSizeDraw,
                                                                            sbSizeDrawErase,
                                                                            tabSelector,
                                                                            toolbar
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the package-qualified
        // name of the missing id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Intentionally does nothing; all listeners are attached in setupObservers.
     */
    override fun setupListeners() {
    }

    override fun setupObservers() {
        toolbarController.bindBackHandler(
            this,
            null,
            ScreenInvoker(this, 17)
        )


        // One handler class is used for four actions, told apart by the integer: 0 for the crop
        // button, 1 for the toolbar's second button (the save icon set in initView), 2 for reset,
        // 3 for the colour button.
        ViewUtils.setClickListener(binding.btnCrop, SnapActionHandler(this, 0))
        toolbarController.setButton2Listener(
            SnapActionHandler(
                this,
                1
            )
        )
        ViewUtils.setClickListener(binding.btnReset, SnapActionHandler(this, 2))

        ViewUtils.setClickListener(binding.btnColor, SnapActionHandler(this, 3))
        // Drawing events come from the image view inside the crop view, not from the crop view
        // itself.
        binding.cropImageView.getImageView().setDrawListener(DrawListener())
        // Mode 0 drives the draw stroke width and mode 1 drives the eraser width, so the two bars
        // change separate settings.
        binding.sbSizeDraw.setOnSeekBarChangeListener(StrokeWidthSeekListener(this, 0))
        binding.sbSizeDrawErase.setOnSeekBarChangeListener(StrokeWidthSeekListener(this, 1))
    }

    /**
     * Runs the screen setup in order: it reads the intent, styles the UI, logs analytics, prepares
     * the tabs, and only after the image is loaded applies the draw colour and alpha to the
     * editing layer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        colorId = intent.getIntExtra("color_id", R.color.primary1)
        toolbarController.init(binding.toolbar, this) // context = activity

        toolbarController.setupToolbar(
            getString(R.string.snap_screen),
            R.color.white,
            R.color.white,
            colorId,
            rightIcon = R.drawable.ic_save
        )

        // Firebase logging
        val bundle = AdsRemoteConfig.bundle.apply {
            // The bundle is a shared object from AdsRemoteConfig, so it is cleared first;
            // otherwise keys from earlier events would be sent with this one.
            clear()
            putBoolean("viewSnap", true)
        }
        FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("snap_screen", bundle)

        // Status bar color
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only outside night mode is the status bar tinted with colorId. A masked value of
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED still gets the tint.
        if (uiMode != Configuration.UI_MODE_NIGHT_YES) {
            window.setStatusBarColor(
                ContextCompat.getColor(this, colorId)
            )
        }

        imageUri = intent.data
        // The view's stroke width of 10 matches the starting progress of 10 on both seek bars, so
        // the bars and the drawing start out in agreement.
        binding.cropImageView.setWidthStroke(10f)
        binding.sbSizeDraw.setProgress(10)
        binding.sbSizeDrawErase.setProgress(10)
        arrayListOf(getString(R.string.recent_viewed), getString(R.string.main_added))

        binding.tabSelector.apply {
            addTab(newTab().apply { text = getString(R.string.crop) })
            addTab(newTab().apply { text = getString(R.string.draw) })
            addTab(newTab().apply { text = getString(R.string.erase) })
            // Tabs are added in the order crop, draw, erase, so the listener sees them at
            // positions 0, 1 and 2.
            addOnTabSelectedListener(SnapModeTabListener(this@SnapDocActivity, 0))

            // Tab margin fix
            for (i in 0 until tabCount) {
                // Relies on TabLayout's first child being the strip that holds one view per tab.
                // Each tab view gets a 4 dp margin on every side.
                val tabStrip = getChildAt(0) as ViewGroup
                val child = tabStrip.getChildAt(i)
                val lp = child.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(
                    dpToPx(this@SnapDocActivity, 4f),
                    dpToPx(this@SnapDocActivity, 4f),
                    dpToPx(this@SnapDocActivity, 4f),
                    dpToPx(this@SnapDocActivity, 4f)
                )
                // A layout pass is requested because changing the margin params alone does not
                // re-lay out the tab.
                child.requestLayout()
            }
        }

        loadImage()
        // The editing layer takes the current drawColor and drawAlpha, black and 255 unless
        // something changed them before this point.
        val imageEdit = binding.cropImageView.a
        imageEdit.setAlpha(drawAlpha)
        imageEdit.setColor(drawColor)
        AdsRemoteConfig.logScreenView(this, "snap_screen")
    }
     /**
      * Decodes the file at uri.path, so only URIs that carry a real file path can load. decodeFile
      * returns null for a missing or undecodable file, and that null is passed straight to
      * setImageBitmap. setCroped(false) clears the crop state before the new bitmap is shown.
      */
     fun loadImage() {
        val uri = imageUri
        if (uri != null) {
            val bitmap: Bitmap? = BitmapFactory.decodeFile(uri.path)
            binding.cropImageView.setCroped(false)
            binding.cropImageView.setImageBitmap(bitmap)
        } else {
            showToast(R.string.error_snap_while)
            // Finishes the screen, because without a URI there is nothing to edit.
            finish()

        }
    }

    /**
     * In immersive mode the banner for the "share_screenshot" placement is loaded into layoutAd;
     * otherwise the whole ad layout is hidden.
     */
    override fun updateWindowInsets(isImmersive: Boolean) {
        if (isImmersive){
            AdBannerLoader.loadBannerById(binding.layoutAd, "share_screenshot")
        }else{
            binding.layoutAd.root.gone()
        }

    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
