/*
 * Runs the app's home screen: a drawer of settings rows, a grid of document-type cards, two
 * file-list tabs, a banner ad, a daily discount countdown, rating prompts and in-app update
 * checks. initView builds the views, reads launch data and preference counters and decides which
 * dialogs to show, while setupObservers and setupListeners attach click handlers and observers;
 * most user actions go to MainMenuHandler or MainActionHandler with an index that selects the
 * action. Storage permission is central: checkStoragePermission toggles the permission view once
 * onResult has set permissionScreenShown, and on success chains into requestNotificationPermission
 * and then handleIntent, which loads a URI from the launching intent.
 * App.appState.openedFromIntent is shared state: initView sets it for a fresh launch with data,
 * and handleIntentData and onResume clear it, so only the first handleIntentData call after such a
 * launch starts a load.
 */
package com.zalvifen.fileviewer.reader.manipulation

import adapter.FragmentPagerAdapter as ViewPagerAdapter
import ads.listener.AdBannerLoader
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import billing.BillingManager
import billing.PurchaseSuccessListener
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.common.AppActivity
import com.zalvifen.fileviewer.reader.feature.custom.LayoutRequestPermissionController
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity
import com.zalvifen.fileviewer.reader.manipulation.model.UserReward
import com.artifex.sonui.editor.SOFileDatabase
import com.artifex.sonui.editor.Utilities
import com.documentreader.documentviewer.office.R
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.karumi.dexter.Dexter
import app.remoteconfig.AdsRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import app.util.DateFormatter.formatDate
import app.dialogs.DiscountDialog as DiscountEventDialog
import app.dialogs.TutorialDialog as NewToolDialog
import app.dialogs.RateAppDialog
import app.dialogs.RemoveAdDialogFragment as ReturnDialog
import app.ui.ItemAdapter
import event.ScanPdfFileEvent
import events.RemoveFileEvent
import events.SaveAsEvent
import events.UpdateFavEvent
import ext.readBoolean
import ext.readLong
import ext.saveBoolean
import ext.saveLong
import ext.storagePermissionGranted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppSettings as LocalStorage
import app.loader2.AppUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionResultListener
import app.launch.ResultCallbackHandler
import app.permission.DismissResultCallback
import app.dialog.scan.ScanOptionHost
import app.dialogs.DocumentHost
import app.permission.PendingRequests
import app.permission.PermissionDialogFragment as StoragePermissionDialog
import prefs.SharedPrefs
import app.documents.DocTypes
import app.documents.DocScanner
import resource.AssetHolder
import settings.ui.SettingContent
import settings.ui.SettingItemsBuilder
import ui.settings.SettingsAdapter
import app.launch2.MainMenuHandler
import app.launch2.MainActionHandler
import app.launch2.MainResultHandler
import app.launch2.DocumentUriLoader
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlin.jvm.internal.Ref
import views.ViewUtils
import permission.StoragePermissions as StoragePermission
import app.filelist.FileListFragment
import app.launch.dpToPx
import app.launch.launchInActivityScope
import prefs.FileNameUtils as PrefUtils
import app.ui.viewmodel.DocumentsViewModel
import views.gone
import views.setSafeOnClickListener
import views.visible
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class MainDocumentActivity : Hilt_MainDocumentActivity<ActivityMainBinding>(), DismissResultCallback, ScanOptionHost, DocumentHost {

    /**
     * Constant true; isResultScreen returns it to the base class.
     */
    private val adEnabled = true

    @Inject
    lateinit var sharedPref: SharedPrefs

    private lateinit var adapterDocType: ItemAdapter
    lateinit var adapterNavigation: SettingsAdapter

    lateinit var appUpdateManager: AppUpdateManager

    private var uiHandler: Handler? = null
    /**
     * Screen role taken from the "role_start_file" extra on a fresh start; -1 means the extra was
     * absent, and the URI is then loaded here rather than handed to DetailActivity.
     */
    private var roleStartFile = -1

    @Inject
    lateinit var settingProvider: SettingItemsBuilder

    @Inject
    lateinit var billingManager: BillingManager

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    private val viewModel: DocumentsViewModel by viewModels()
    /**
     * Created on first access, in onCreate after super.onCreate. MainActionHandler index 2 must
     * return a LayoutRequestPermissionController, or the cast throws ClassCastException.
     */
    private val permissionController by lazy { MainActionHandler(this, 2).invoke() as LayoutRequestPermissionController }

    override fun isResultScreen(): Boolean {
        return adEnabled
    }

    /**
     * A true flag loads the banner into layoutAd under the "main" key; false only hides the ad
     * container, without loading anything.
     */
    override fun updateWindowInsets(insetTop: Boolean) {
        if (insetTop) {
            AdBannerLoader.loadBannerById(binding.layoutAd, "main")
        } else {
            binding.layoutAd.root.gone()
        }
    }

    override fun setupObservers() {
        // Back closes an open drawer first. With the drawer closed, back shows the exit dialog.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.root.isDrawerOpen(GravityCompat.START)) {
                binding.root.closeDrawers()
            } else {
                MainActionHandler(this@MainDocumentActivity, 0).invoke()
            }
        }
        // Each button passes its click to MainMenuHandler with its own index (0 to 6), so
        // renumbering an index changes which action a button runs.
        binding.btnSearch.setSafeOnClickListener {
            MainMenuHandler(this, 0).invoke(it)
        }
        binding.lnGroupDiscount.setSafeOnClickListener {
            MainMenuHandler(this, 1).invoke(it)
        }
        // Both premium buttons stay visible only when the remote config enables premium; their
        // listeners are still attached either way.
        if (!AdsRemoteConfig.setupPremium) {
            binding.btnPremium.gone()
            binding.btnPremiumN.gone()
        }
        binding.btnPremium.setSafeOnClickListener {
            MainMenuHandler(this, 2).invoke(it)
        }
        binding.btnPremiumN.setSafeOnClickListener {
            MainMenuHandler(this, 3).invoke(it)
        }
        binding.btnToSetting.setSafeOnClickListener {
            MainMenuHandler(this, 4).invoke(it)
        }
        binding.btnScan.setSafeOnClickListener {
            MainMenuHandler(this, 5).invoke(it)
        }
        binding.layoutFileManagerLabel.tvGo.setSafeOnClickListener {
            MainMenuHandler(this, 6).invoke(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Initialize the first launch boolean
        if (!sharedPref.prefs.getBoolean("open_app", false)) {
            sharedPref.prefs.saveBoolean("open_app", true)
        }
        AssetHolder.assets =
            applicationContext.applicationContext.assets
        Utilities.setPersistentStorage(com.artifex.sonui.h_2())
        SOFileDatabase.init(this)
        // Written on every call, so whatever value was stored before is replaced with 1.
        sharedPref.prefs.edit().putInt("select_rule", 1)
            .apply()

        tabTitles = arrayListOf(
            getString(R.string.recent_viewed_r), getString(R.string.bookmark_file)
        )
        arrayTabFragment =
            arrayListOf(FileListFragment.newInstance(0), FileListFragment.newInstance(1))

        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager,
            lifecycle,
            arrayTabFragment,
            1)
        // Keeps both tab pages alive off screen, so switching tabs does not recreate the file
        // lists.
        binding.vpData.offscreenPageLimit = arrayTabFragment.size
        binding.vpData.adapter = viewPagerAdapter

        TabLayoutMediator(binding.tabSelector, binding.vpData) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Child 0 of the TabLayout is its tab strip, and each child of the strip is one tab view;
        // every tab gets a 4 dp margin on each side.
        for (i in 0 until binding.tabSelector.tabCount) {
            val vgTab = (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
            val p = vgTab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(
                dpToPx(this, 4f),
                dpToPx(this, 4f),
                dpToPx(this, 4f),
                dpToPx(this, 4f)
            )
            vgTab.requestLayout()
        }

        initHwpPreference()
        // The stored number picks the HWP icon. With no key stored the default 1 gives icon 1, and
        // any value outside 1 to 3, such as 0 or 7, gives icon 4. initHwpPreference runs first, so
        // the HWP analytics flag is set before the icon is chosen.
        val i = App.instance.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE).getLong("hwp_icon", 1).toInt()
        when (i) {
            1 -> DocTypes.HWP.setIconId(R.drawable.icon_main_hwp_1)
            2 -> DocTypes.HWP.setIconId(R.drawable.icon_main_hwp_2)
            3 -> DocTypes.HWP.setIconId(R.drawable.icon_main_hwp_3)
            else -> DocTypes.HWP.setIconId(R.drawable.icon_main_hwp_4)
        }

        // Tapping a card without storage permission opens the permission dialog instead of running
        // the card's action.
        adapterDocType = ItemAdapter(0) {
            if (!checkStoragePermission()) {
                launchInActivityScope(StoragePermissionDialog())
            } else MainMenuHandler(this, 11).invoke(it)
        }
        binding.rcvData.adapter = adapterDocType
        // The home's document-type cards (PDF, Word, ..., Tools, Create).
        adapterDocType.refreshRows(DocTypes.toolbarTypes)
        settingProvider.loadItems()
        appUpdateManager = AppUpdateManagerFactory.create(this)

        val screenWidth = resources.displayMetrics.widthPixels

        val layoutParams = binding.navigationLayout.layoutParams
        // The drawer takes three quarters of the screen width, so a 1080 px screen gives an 810 px
        // drawer.
        layoutParams.width = (screenWidth * 3) / 4
        binding.navigationLayout.layoutParams = layoutParams
        adapterNavigation = SettingsAdapter(settingProvider.items, MainMenuHandler(this, 13))
        binding.navigationRv.adapter = adapterNavigation
        binding.navigationRv.setHasFixedSize(true)
        // This listener runs on every launch, separately from the guarded flexible-update check
        // further down.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ResultCallbackHandler(5, MainMenuHandler(this, 10)))
        binding.navigationImg.setSafeOnClickListener {
            binding.root.closeDrawers()
        }
        binding.btnOptionSettingN.setSafeOnClickListener {
            binding.root.openDrawer(GravityCompat.START)
        }
        binding.btnOptionSetting.setOnClickListener {
            binding.root.openDrawer(GravityCompat.START)
        }
        // While the drawer slides the discount banner is hidden with alpha 0. It gets alpha 1 back
        // only on close, so it stays hidden while the drawer is open.
        binding.root.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                binding.lnGroupDiscount.alpha = 0f
            }

            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerClosed(drawerView: View) {
                binding.lnGroupDiscount.alpha = 1f
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // A null bundle means a fresh start and not a recreation such as rotation, so intent
        // handling, the rate row and the update check run once per launch.
        if (savedInstanceState == null) {
            roleStartFile = intent.getIntExtra("role_start_file", -1)

            Log.d("sssssssssss", "changeMainScreen1: ${roleStartFile}")

            // A launch with data marks openedFromIntent, which lets handleIntentData load the URI
            // exactly once.
            if (intent.data != null) {
                App.appState.openedFromIntent = true
            } else {
                if (!PrefUtils.readBoolean(
                        "preference_file_key",
                        0,
                        "rate_app",
                        false
                    )
                ) {
                    with(settingProvider) {
                        // The contains check keeps the rate row from being added twice when the
                        // same provider list is reused.
                        if (!items.contains(
                                rateAppItem
                            )
                        ) {
                            items.add(rateAppItem)
                        }
                    }
                }

                // The flag guards this activity instance only: a flexible update flow is started
                // at most once per instance, with request code 0, and only when an update is
                // available and the flexible type is allowed.
                if (!updateChecked) {
                    updateChecked = true
                    val appUpdateInfoTask = AppUpdateManagerFactory.create(this).appUpdateInfo
                    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                        val isUpdateAvailable =
                            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        if (isUpdateAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo, AppUpdateType.FLEXIBLE, this, 0
                            )
                        }
                    }
                }
            }
        }

        val usRw = LocalStorage.getUserReward()
        // The reward is reset to 20 whenever none is stored or its date differs from the string
        // formatDate(0L, 1) returns.
        if (usRw == null || usRw.date != formatDate(0L, 1)) {
            LocalStorage.saveUserReward(UserReward(formatDate(0L, 1), 20))
        }

        if (savedInstanceState == null) {
            val currentTimeMillis = System.currentTimeMillis()
            // Tracks the three daily visits that unlock the discount event and its one-day countdown
            with(sharedPref.prefs) {
                // event_state 1 means the discount is running. Once at least 86,400,000 ms (24 h)
                // have passed since time_3 it moves to 2.
                val remainingTimeTime3 = currentTimeMillis - readLong("time_3")
                if (remainingTimeTime3 >= 86400000L && (getInt(
                        "event_state", 0
                    ) == 1)
                ) {
                    edit().putInt(
                        "event_state", 2
                    ).apply()
                }

                // The three timestamps are filled in order, at most one per launch: time_1 when
                // empty, time_2 only after time_1 is set, and time_3 only after time_2 is set,
                // each gated by the formatted-date comparison.
                if (readLong("time_1") == 0L) {
                    saveLong(
                        "time_1",
                        currentTimeMillis
                    )
                } else if (readLong("time_2") == 0L && formatDate(readLong("time_1"), 0)
                        .compareTo(formatDate(currentTimeMillis, 0).plus("86400000")) >= 0
                ) {
                    saveLong(
                        "time_2",
                        currentTimeMillis
                    )
                } else if (readLong("time_3") == 0L && formatDate(readLong("time_2"), 0)
                        .compareTo(formatDate(currentTimeMillis, 0).plus("86400000")) >= 0
                ) {
                    saveLong(
                        "time_3",
                        currentTimeMillis
                    )
                }

                val time1 = readLong("time_1")
                val time2 = readLong("time_2")
                val time3 = readLong("time_3")

                val countDownCurrent = (currentTimeMillis - time3)
                // More than 24 h after time_3, the cycle starts again: time_1 becomes now, the
                // other two are cleared, and the state and the shown flag reset. For example,
                // 90,000,000 ms after time_3 the block above first sets state 2, and then this
                // block sets it to 0.
                if (countDownCurrent > 86400000L && time3 != 0L) {
                    saveLong(
                        "time_1", currentTimeMillis
                    )
                    saveLong("time_2", 0L)
                    saveLong("time_3", 0L)
                    edit().putInt("event_state",
                        0).apply()
                    saveBoolean("event_showed", false)
                } else if (time1 != 0L && time2 != 0L && time3 != 0L) {
                    if (getInt("event_state", 0) == 0) {
                        edit().putInt(
                            "event_state", 1
                        ).apply()
                    }
                }
                // Remaining countdown in ms. For example, 3,600,000 ms (1 h) after time_3 it
                // stores 82,800,000 ms.
                if (getInt("event_state", 0) == 1) {
                    saveLong(
                        "count_down_event", 86400000L - countDownCurrent
                    )
                }
            }

            // The banner and countdown appear only while the event is running and the user is not
            // premium. The dialog is launched on every fresh start for as long as event_showed
            // stays false.
            if (sharedPref.prefs.getInt("event_state",
                    0) == 1 && !LocalStorage.isPremium()
            ) {
                binding.lnGroupDiscount.visible()
                binding.countdownView.start(sharedPref.prefs.readLong("count_down_event"))
                binding.countdownView.setOnCountdownEndListener {
                    binding.lnGroupDiscount.gone()
                }
                if (!sharedPref.prefs.readBoolean("event_showed")) {
                    launchInActivityScope(
                        DiscountEventDialog()
                    )
                }
            } else binding.lnGroupDiscount.gone()
        } else {
            binding.lnGroupDiscount.gone()
        }

        val data = intent?.data
        if (data != null) {
            // With a role from the extras, the URI is not loaded here: DetailActivity opens with
            // the role under "bundle_id_screen".
            if (roleStartFile != -1) {
                val detailIntent = Intent(this, DetailActivity::class.java)
                detailIntent.putExtra("bundle_id_screen", roleStartFile)
                startActivity(detailIntent)
            } else {
                handleIntentData(data)
            }
        } else if (!checkStoragePermission() && !viewModel.isPermissionSkipped()) {
            launchInActivityScope(
                StoragePermissionDialog()
            )
        }

        var dataHome = LocalStorage.getUserData()

        // The first-open flag is cleared once the app has been opened more than once, and that
        // moment becomes firstOpenTime.
        if (dataHome.isFirstOpenApp && dataHome.countOpenApp > 1) {
            dataHome.isFirstOpenApp = false
            dataHome.firstOpenTime = System.currentTimeMillis()
        }

        // Both counters wrap to 0 once they reach 4, so they stay in the range 0 to 3 after this
        // save.
        if (dataHome.countViewSetDefault >= 4) {
            dataHome.countViewSetDefault = 0
        }
        if (dataHome.countListSetDefault >= 4) {
            dataHome.countListSetDefault = 0
        }

        LocalStorage.saveUserData(dataHome)

        AdsRemoteConfig.logScreenView(this, "home")
    }

    override fun setupListeners() {
        viewModel.docsExist.observe(this) {
            refreshPermissionView()
        }
        // The pull-to-refresh only ends its animation and reloads nothing.
        binding.layoutRefresh.setOnRefreshListener {
            it.finishRefresh()
        }
        viewModel.docsExist.observe(this) {
            checkStoragePermission()
        }
        DocScanner.scanStatus.observe(this) { MainMenuHandler(this, 7).invoke(it) }
        // A successful purchase hides the ad and the discount banner, but only if LocalStorage
        // already reports premium by then.
        billingManager.addListener(PurchaseSuccessListener {
            if (LocalStorage.isPremium()) {
                binding.layoutAd.root.gone()
                binding.lnGroupDiscount.gone()
            }
        })
    }

    /**
     * Logs "have_hwp_file" at most once: the preference flag is set right after the event, so
     * later calls with HWP files skip it.
     */
    private fun initHwpPreference() {
        if (DocTypes.HWP.files.isNotEmpty()) {
            if (!PrefUtils.readBoolean("preference_file_key", 0, "hwp_file", false)) {
                FirebaseAnalytics.getInstance(App.instance).logEvent("have_hwp_file", null)
                val preferences = App.instance.getSharedPreferences("preference_file_key", 0)
                preferences.saveBoolean("hwp_file", true)
            }
        }
    }

    /**
     * On API 33 and above the POST_NOTIFICATIONS request goes through Dexter, and its results and
     * errors go to MainMenuHandler index 12. Below API 33, or once the flag is set, this goes
     * straight to handleIntent.
     */
    fun requestNotificationPermission() {
        if (!notificationPermissionAsked) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PendingRequests.pendingRequests = arrayListOf(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                val onPermissionResult: (Boolean) -> Unit = {
                    notificationPermissionAsked = true
                    handleIntent()
                }
                Dexter.withContext(App.instance)
                    .withPermissions(PendingRequests.pendingRequests as List<String>)
                    .withListener(PermissionResultListener(MainMenuHandler(this, 12)))
                    .withErrorListener(ResultCallbackHandler(7, MainMenuHandler(this, 12))).check()
            } else {
                handleIntent()
            }
        } else {
            handleIntent()
        }
    }

    fun checkStoragePermission(): Boolean {
        // Below Android 11 every permission in StoragePermission.PERMISSIONS must be granted; from
        // Android 11 on, only all-files access counts.
        val hasPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            StoragePermission.PERMISSIONS.all {
                ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            Environment.isExternalStorageManager()
        }
        // The views switch only after onResult has run once, so an early call during initView
        // leaves the layout as it is.
        if (permissionScreenShown) {
            if (!hasPermission && !viewModel.isPermissionSkipped()) {
                binding.layoutRefresh.gone()
                binding.viewPermission.visible()
            } else {
                binding.layoutRefresh.visible()
                binding.viewPermission.gone()
            }
        }
        // This is not a pure query: a granted result goes on to the notification request and then
        // to handleIntent.
        if (hasPermission) requestNotificationPermission()
        return hasPermission
    }

    private var updateChecked = false
    /**
     * While false, requestNotificationPermission on API 33+ goes through the Dexter request; once
     * true, it goes straight to handleIntent.
     */
    @JvmField
    var notificationPermissionAsked = false
    lateinit var tabTitles: ArrayList<String>
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var arrayTabFragment: ArrayList<Fragment>

    /**
     * Set by onResult, after which checkStoragePermission also updates the views.
     */
    private var permissionScreenShown = false

    /**
     * Both launchers are registered as the activity is constructed, which the Activity Result API
     * requires to happen before the activity is started. Returning from the settings screen checks
     * the permission again.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        checkStoragePermission()
    }
    private val normalPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // handleIntent runs whatever the permission result was.
        handleIntent()
    }

    fun handleIntentData(uri: Uri?) {
        if (uri != null) {
            // The flag is cleared before the load starts, so a second call with the same URI does
            // not load it twice. The loader runs on the IO dispatcher and writes its result into
            // docFileRef.
            if (App.appState.openedFromIntent) {
                dialogAlertControl.show()
                App.appState.openedFromIntent = false
                val docFileRef = Ref.ObjectRef<DocFile?>()
                CoroutineScope(Dispatchers.IO).launch {
                    DocumentUriLoader(uri, this@MainDocumentActivity, docFileRef).load()
                }
            }
        } else {
            LocalStorage.getUserData().apply {
                // The dialog shows only when the last open and the first open format to different
                // strings, so it is never shown on the first day. The "new_tool_image_to_pdf" flag
                // then keeps it from showing again.
                val fir = formatDate(dayLastOpenTime, 0)
                val sec = formatDate(firstOpenTime, 0)

                if (fir != sec) {
                    val dataLocal = LocalStorage.getPreferences()
                    if (!dataLocal.readBoolean("new_tool_image_to_pdf")) {
                        LocalStorage.edit().putBoolean("new_tool_image_to_pdf", true).apply()
                        launchInActivityScope(
                            NewToolDialog()
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Drops the pending two-second refresh that onResult posts.
        uiHandler?.removeCallbacksAndMessages(null)
        if (LocalStorage.isPremium()) {
            binding.layoutAd.layoutAd.gone()
            binding.lnGroupDiscount.gone()
        }
        DocScanner.files.isEmpty()

        // Any update that was already downloaded is installed on resume.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ResultCallbackHandler(4, MainMenuHandler(this, 9)))
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }

        val dataHome = LocalStorage.getUserData()
        // The first rating prompt needs: not notFirstDayOpen, the first plan still active, no
        // rating yet, and at least one file viewed. The plan flag is saved as false before the
        // dialog opens, so this path runs only once.
        if (!dataHome.notFirstDayOpen() && dataHome.isRateFirstPlan && !LocalStorage.getPreferences()
                .getBoolean("rate_app", false) && sharedPref.prefs.getLong("view_file_count_x", 0L) >= 1L) {
            dataHome.isRateFirstPlan = false
            LocalStorage.saveUserData(dataHome)
            launchInActivityScope(RateAppDialog())
        } else {
            val data = LocalStorage.getUserData()
            val shouldDisplayGoldAlert = let {
                if (LocalStorage.getPreferences()
                        .getBoolean("rate_app", false) || !data.rateCanShow
                ) {
                    false
                } else when (data.planRate) {
                    1 -> {
                        if (data.countOpenApp in 2..3) {
                            true
                        } else {
                            data.planRate = 2
                            // getUserData() reads a fresh copy: the move to plan 2 is saved.
                            LocalStorage.saveUserData(data)
                            false
                        }
                    }

                    2 -> data.countOpenApp >= 8
                    3 -> data.countOpenApp >= 19
                    4 -> data.countOpenApp % 30 == 0
                    else -> false
                }
            }
            if (shouldDisplayGoldAlert) {
                launchInActivityScope(RateAppDialog())
            }
        }
        if (AppUtils.shouldShowRemoveAdDialog()) {
            // Clearing the flag stops handleIntentData from loading an intent URI after this
            // dialog.
            App.appState.openedFromIntent = false
            launchInActivityScope(ReturnDialog())
        }
    }

    fun handleIntent() {
        handleIntentData(intent.data)
    }

    override fun onResult(isPermissionGranted: Boolean) {
        // From here on, checkStoragePermission also updates the permission views.
        permissionScreenShown = true
        if (!isPermissionGranted && !viewModel.isPermissionSkipped()) {
            requestNotificationPermission()
            binding.layoutRefresh.gone()
            binding.viewPermission.visible()
        } else {
            // After a grant or a skip, the views refresh after 2000 ms on the main looper.
            // onResume and onDestroy remove the pending callback.
            uiHandler = Handler(Looper.getMainLooper())
            uiHandler?.postDelayed({
                refreshPermissionView()
            }, 2000L)
            storagePermissionGranted = true
        }
        StoragePermission.trackResult(this, isPermissionGranted)
    }

    fun refreshPermissionView() {
        adapterDocType.refreshRows(DocTypes.toolbarTypes) // the cards again: the scan may have put the bookmarks card in
        val hasPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            StoragePermission.PERMISSIONS.all {
                ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        } else {
            Environment.isExternalStorageManager()
        }

        // Without permission a skip still shows the list; with permission, the list replaces the
        // permission view only once the scanner has found files, and otherwise the views stay as
        // they were.
        if (!hasPermission) {
            if (viewModel.isPermissionSkipped()) {
                binding.layoutRefresh.visible()
                binding.viewPermission.gone()
            } else {
                binding.layoutRefresh.gone()
                binding.viewPermission.visible()
            }
        } else {
            if (DocScanner.files.isNotEmpty()) {
                binding.layoutRefresh.visible()
                binding.viewPermission.gone()
            }
        }
        initHwpPreference()
    }

    fun launchDocumentScanner() {
        binding.root.closeDrawers()
        // Without storage permission the dialog opens and the scanner is not started.
        if (!checkStoragePermission()) {
            launchInActivityScope(StoragePermissionDialog())
            return
        } else {
            // Any earlier contents of this cache folder are deleted before the scanner action,
            // MainActionHandler index 1, runs.
            val cachePath = File(cacheDir, "mlkit_docscan_ui_client")
            if (cachePath.exists()) {
                cachePath.deleteRecursively()
            }
            MainActionHandler(this, 1).invoke()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            // Code 100 starts a scan and handles the intent only when the array is non-empty and
            // nothing is denied; any denial does nothing.
            100 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults.none { it == PackageManager.PERMISSION_DENIED }) {
                    DocScanner.INSTANCE.startScan(false)
                    handleIntent()
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the delayed refresh so it cannot run after the activity is gone.
        uiHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Public JvmField launchers so other classes can launch them. Their results go to
     * MainResultHandler index 1 for IntentSender launches and index 0 for activity launches.
     */
    @JvmField
    val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { MainResultHandler(this, 1).onActivityResult(it) }
    @JvmField
    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MainResultHandler(this, 0).onActivityResult(it) }

    /** The drawer closes before the file picker opens. */
    fun prepareForPicker() {
        binding.root.closeDrawers()
    }

    /**
     * Runs the same refresh as the remove and favourite events.
     */
    fun onScanFinished() = refreshPermissionView()

    companion object {
        const val defaultState = 0

        @JvmStatic
        fun handleIntent(activity: MainDocumentActivity) = activity.handleIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates permissionController here and binds its settings link once per onCreate.
        permissionController.bindSettingsLink()
    }

    /**
     * EventBus delivers these on the main thread, so the handlers may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveFile(event: RemoveFileEvent) {
        refreshPermissionView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveAs(event: SaveAsEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanPdfFile(event: ScanPdfFileEvent) {
        launchDocumentScanner()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFav(event: UpdateFavEvent) {
        refreshPermissionView()
    }

    /**
     * A row that the settings screen hands over (file manager, screenshot, scanned PDFs): it runs
     * as the drawer's row does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingRow(row: SettingContent) {
        // Uses handler index 13, the same one as the drawer adapter.
        MainMenuHandler(this, 13).invoke(row)
    }
}
