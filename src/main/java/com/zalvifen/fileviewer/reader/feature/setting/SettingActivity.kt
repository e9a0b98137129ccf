/*
 * Builds the settings screen: a premium purchase group, a RecyclerView of items from the injected
 * SettingItemsBuilder, and the app version label. The premium group is shown only to non-vip users
 * who are online, and only when remote config allows it. The injected billingManager gets a
 * purchase listener, and updateWindowInsets either loads a banner ad into layoutAd or hides it.
 * appUpdateManager is created in initView and queried in every onResume, so initView must run
 * before the first resume.
 */
package com.zalvifen.fileviewer.reader.feature.setting

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.ItemAdapter
import ads.AdManager
import app.context.AppContextHolder
import ads.listener.AdBannerLoader
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import billing.BillingManager
import app.launch.ResultCallbackHandler
import com.zalvifen.fileviewer.reader.App
import com.documentreader.documentviewer.office.R
import app.consent.ConsentInfoHolder
import databinding.ActivityRoSettingBinding
import app.databinding.LoadingBinding
import app.databinding.SearchToolbarBinding
import app.databinding.ShimmerLayoutBinding
import app.dialogs.PurchaseCallback
import app.handlers.ActionClickListener
import app.handlers.ToolbarController
import app.handlers.setTitle
import javax.inject.Inject
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import prefs.SharedPrefs
import com.google.android.ump.ConsentInformation
import app.remoteconfig.AdsRemoteConfig
import settings.ui.SettingClickListener
import settings.ui.SettingItemsBuilder
import views.ViewUtils
import androidx.viewbinding.ViewBindings
import android.view.View

class SettingActivity :
    Hilt_SettingActivity<ActivityRoSettingBinding>() {

    private val toolbarManager = ToolbarController()

    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var adapterSetting: ItemAdapter

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var settingProvider: SettingItemsBuilder

    @Inject
    lateinit var googleMobileAdsConsentManager: ConsentInfoHolder

    // Binds the layout by hand and reports the first required view that is missing.
    override fun createBinding(): ActivityRoSettingBinding {
        val view = layoutInflater.inflate(R.layout.activity_ro_setting, null, false)
        // missingId follows each lookup in turn, so the exception below names the first required
        // view that was absent.
        var missingId = R.id.btnBuy
        val btnBuy = ViewBindings.findChildViewById<View>(view, R.id.btnBuy) as TextView?
        if (btnBuy != null) {
            missingId = R.id.cslLoad
            val cslLoad = ViewBindings.findChildViewById<View>(view, R.id.cslLoad)
            if (cslLoad != null) {
                // The LoadingBinding result is not kept, but bind still throws if the included
                // layout lacks its own required views.
                LoadingBinding.bind(cslLoad)
                missingId = R.id.layoutAd
                val layoutAdView = ViewBindings.findChildViewById<View>(view, R.id.layoutAd)
                if (layoutAdView != null) {
                    val layoutAd = ShimmerLayoutBinding.bind(layoutAdView)
                    missingId = R.id.lnGroupPremium
                    val lnGroupPremium =
                        ViewBindings.findChildViewById<View>(view, R.id.lnGroupPremium) as LinearLayoutCompat?
                    if (lnGroupPremium != null) {
                        missingId = R.id.price
                        val price = ViewBindings.findChildViewById<View>(view, R.id.price) as TextView?
                        if (price != null) {
                            missingId = R.id.rcvData
                            val rcvData = ViewBindings.findChildViewById<View>(view, R.id.rcvData) as RecyclerView?
                            if (rcvData != null) {
                                missingId = R.id.toolbar
                                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                if (toolbarView != null) {
                                    val toolbar = SearchToolbarBinding.bind(toolbarView)
                                    missingId = R.id.tvGe
                                    // tvGe must exist but is not passed into the binding.
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.tvGe) as TextView?) != null) {
                                        missingId = R.id.tvVersion
                                        val tvVersion =
                                            ViewBindings.findChildViewById<View>(view, R.id.tvVersion) as TextView?
                                        if (tvVersion != null) {
                                            return ActivityRoSettingBinding(
                                                view as ConstraintLayout,
                                                btnBuy,
                                                layoutAd,
                                                lnGroupPremium,
                                                price,
                                                rcvData,
                                                toolbar,
                                                tvVersion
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {
        val app = App.instance
        // The premium group is shown only when all three hold: no vip flag in prefs, an active
        // network that is connected or connecting, and AdsRemoteConfig.setupPremium. A vip user,
        // whether online or offline, always has it hidden.
        if (!SharedPrefs.get("preference_file_key", 0, "vip", false)) {
            val connectivityManager =
                AppContextHolder.getContext().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no active network, and the null check sends
            // that case to the hidden branch.
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnectedOrConnecting && AdsRemoteConfig.setupPremium) {
                ViewUtils.show(binding.lnGroupPremium)
            } else {
                ViewUtils.hide(binding.lnGroupPremium)
            }
        } else {
            ViewUtils.hide(binding.lnGroupPremium)
        }
        toolbarManager.init(binding.toolbar, this)
        toolbarManager.setTitle(
            getString(R.string.setting_tt),
            titleColor = R.color.black // primary5 is also its bar at night
        )
        // Called before settingProvider.items is read and handed to the adapter below.
        settingProvider.updateLanguage()
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // List rows use SettingClickListener with code 1, while onResume uses the same listener
        // class with code 0 for update info.
        adapterSetting = ItemAdapter(1, SettingClickListener(this, 1))
        // Because of type erasure the cast is unchecked and always succeeds here; a wrong element
        // type would only fail later, where an element is used as DocFile.
        @Suppress("UNCHECKED_CAST") adapterSetting.setItems(settingProvider.items as List<DocFile>)
        binding.rcvData.adapter = adapterSetting

        try {
            // On NameNotFoundException the version label is hidden instead of keeping its layout
            // text.
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            binding.tvVersion.text = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ViewUtils.hide(binding.tvVersion)
            e.printStackTrace()
        }

        // The privacy options status is read but not acted on.
        googleMobileAdsConsentManager.consentInformation.privacyOptionsRequirementStatus
        val unknownStatus = ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
    }

    override fun setupListeners() {
        toolbarManager.bindBackHandler(this, null) {
            finish()
        }
        binding.btnBuy.setOnClickListener(ActionClickListener(this, 19))
    }

    override fun setupObservers() {
        // Each call adds a new PurchaseCallback; this class never removes one.
        billingManager.addListener(PurchaseCallback(this, 2))
    }

    override fun updateWindowInsets(hasBottomPadding: Boolean) {
        // false hides the ad container entirely; true loads a banner into it under the "setting"
        // key.
        if (!hasBottomPadding) {
            ViewUtils.hide(binding.layoutAd.root)
        } else {
            AdBannerLoader.loadBannerById(binding.layoutAd, "setting")
        }
    }

    override fun onResume() {
        super.onResume()
        // appUpdateInfo is an asynchronous task with only a success listener attached, so a failed
        // query gives no callback here. A new listener is added on every resume.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            ResultCallbackHandler(
                2,
                SettingClickListener(this, 0),
            )
        )
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
