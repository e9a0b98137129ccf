/*
 * Base activity for view-binding screens. It rewrites the base context to the language saved in
 * preferences and inflates the binding lazily. Start-up runs in a fixed order:
 * beforeSetContentView, setContentView, optional edge-to-edge full screen, initView,
 * setupListeners, then setupObservers. A network callback, and for the scan result screen an
 * event-bus subscription, are registered in onCreate and undone in onDestroy.
 */
package com.zalvifen.fileviewer.reader.common

import app.favorite.ActionCallback
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.ResultScanActivity
import com.documentreader.documentviewer.office.R
import app.handlers.LoadingDialog
import app.eventbus.EventBusHolder
import network.PageNumberHandler
import app.ui2.BindingScreen
import app.ui2.ScreenInvoker
import java.util.Locale

abstract class AppActivity<T : ViewBinding> : AppCompatActivity(), BindingScreen {

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun showInterstitialThen(activity: AppActivity<*>, callback: Function0<*>) {
            InterstitialManager.INSTANCE.show(activity, ActionCallback(callback, 0), false)
        }
    }

    var isStateSaved = false
    var localizedContext: Context? = null
    /**
     * Created on the first read of binding. onCreate makes that read at setContentView, after
     * beforeSetContentView, so the hook runs before inflation unless it reads binding itself.
     */
    val bindingLazy = lazy(ScreenInvoker(this, 0))
    @Suppress("UNCHECKED_CAST")
    val binding: T get() = bindingLazy.value as T
    var connectivityManager: ConnectivityManager? = null
    lateinit var dialogAlertControl: LoadingDialog

    val networkCallback = PageNumberHandler(this, 1)

    open fun shouldUseEdgeToEdge(): Boolean = false

    /** Runs in onCreate before the content view is set. */
    open fun beforeSetContentView() {}

    open fun isResultScreen(): Boolean = this is ResultScanActivity

    /**
     * The base version ignores isIme and only asks the framework to dispatch insets to the root
     * view again.
     */
    open fun updateWindowInsets(isIme: Boolean) {
        val app = App.instance
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Final, so every subclass gets the same locale handling. The language is the stored
     * "language_setting" or, when absent, the device's first locale: a de-DE device with nothing
     * stored yields Locale("de"), and an empty locale list falls back to "en".
     */
    final override fun attachBaseContext(newBase: Context) {
        val context = newBase
        localizedContext = context
        val prefs = context.getSharedPreferences("preference_file_key", MODE_PRIVATE)
        val defaultLang = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                val locales = context.resources.configuration.locales
                if (locales.size() > 0) locales[0] else Locale("en")
            }
            else -> @Suppress("DEPRECATION") context.resources.configuration.locale
        }
        val language = prefs.getString("language_setting", defaultLang.language).toString()
        val newLocale = Locale(language)
        val resources: Resources = context.resources
        val config: Configuration = resources.configuration

        val updatedContext: Context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(newLocale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            // API 25 and up gets a new configured context. API 24 and earlier update the shared
            // Resources in place and keep the original context; LocaleList.setDefault above also
            // changes the process-wide default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                context.createConfigurationContext(config)
            } else {
                resources.updateConfiguration(config, resources.displayMetrics)
                context
            }
        } else {
            @Suppress("DEPRECATION")
            config.locale = newLocale
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
            context
        }

        super.attachBaseContext(ContextWrapper(updatedContext))
    }

    override fun onBackPressed() {
        // Back is swallowed while a view with id cslLoad is shown; layouts without that view
        // always reach normal back handling.
        if (findViewById<ConstraintLayout?>(R.id.cslLoad)?.isShown == true) return
        InterstitialManager.pendingShow = false
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        beforeSetContentView()
        setContentView(binding.root)
        dialogAlertControl = LoadingDialog(this)

        isStateSaved = false

        if (shouldUseEdgeToEdge()) {
            val window = window
            val rootView = binding.root

            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, and
            // setDecorFitsSystemWindows(false) draws content under the system bars. The bars are
            // then hidden until a swipe brings them back temporarily.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // The insets controller picks its implementation by API level: 30 and up, 26 to 29,
            // or below 26.
            val controller = WindowInsetsControllerCompat(window, rootView)

            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        initView(savedInstanceState)

        // isResultScreen must answer the same here and in onDestroy so that register and
        // unregister stay paired.
        if (isResultScreen()){EventBusHolder.getDefault().register(this)}
        setupListeners()
        setupObservers()

        val netCallback = networkCallback
        try {
            connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager?.registerDefaultNetworkCallback(netCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {

        dialogAlertControl.dismiss()
        try {
            // Unregistering a callback that was never registered (below API 24, or after a failed
            // registration) throws IllegalArgumentException, which the catch absorbs.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isResultScreen()){EventBusHolder.getDefault().unregister(this)}
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Cleared here and in onStart, so the flag is true only between onSaveInstanceState and
        // the activity's next return to the foreground.
        isStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
    }
}
