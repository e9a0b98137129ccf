/*
 * Decides when to show an app-open ad as the app comes to the foreground, using the latest
 * activity reported by the activity lifecycle callbacks. When its observed lifecycle reaches
 * ON_START, onStart either shows the cached appOpenAd or requests a new one while showing a
 * loading overlay and starting a timeout timer. currentActivity is written by the started and
 * resumed callbacks and read by onStart and showAppOpenAd, so nothing loads or shows unless this
 * object also receives activity events. isLoadingAd and isShowingAd gate repeat requests across
 * calls.
 */
package com.zalvifen.fileviewer.reader.common.ads.appopen

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.callback.AdCountDownTimer
import app.ads.callback.AppOpenLoadCallback
import app.ads.callback.FullScreenCallback
import app.context.AppContextHolder
import app.loader2.AppUtils
import prefs.FileNameUtils
import views.ViewUtils
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity
import com.documentreader.documentviewer.office.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenManager :
    Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Cached ad; when present, onStart shows it instead of starting a load.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    var currentActivity: Activity? = null
    /**
     * 5 000 ms, the duration handed to the countdown timer started after each load request.
     */
    val timeoutMillis: Long = 1000L * 5
    @JvmField val intervalMillis: Long = 1000L * 2
    /**
     * Looked up in the current activity by R.id.cslLoad; stays null when that activity has no such
     * view, so no overlay is shown.
     */
    @JvmField var loadingLayout: ConstraintLayout? = null
    @JvmField var isShowingAd = false

    @JvmField var countDownTimer: CountDownTimer? = null
    /**
     * Set before a request so later ON_START events skip loading; this file clears it only in
     * onActivityDestroyed.
     */
    @JvmField var isLoadingAd = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Checks the last activity recorded by the started or resumed callbacks, so the splash
        // screen never triggers an ad.
        if (currentActivity is SplashMainActivity) {
            return
        }
        // Only for non-VIP users, after the minimum interval, when no load is pending and a network is up
        if (!AppUtils.isLoading &&
            !FileNameUtils.getBoolean(
                "preference_file_key",
                0,
                "vip",
                false
            ) &&
            (System.currentTimeMillis() - AppUtils.totalCount) >= AppUtils.timeoutMillis &&
            !isLoadingAd &&
            (AppContextHolder.getContext()
                .getSystemService("connectivity") as ConnectivityManager)
                .activeNetworkInfo?.isConnectedOrConnecting == true
        ) {
            // Cleared so the guard in showAppOpenAd lets the cached ad through.
            isShowingAd = false
            if (appOpenAd != null) {
                showAppOpenAd()
            } else {
                // With no current activity there is no context or overlay, so nothing loads and
                // isLoadingAd stays false.
                currentActivity?.let {
                    isLoadingAd = true
                    loadingLayout = it.findViewById<ConstraintLayout>(R.id.cslLoad)

                    loadingLayout?.let { layout -> ViewUtils.showLoading(layout) }
                    val context = it.applicationContext
                    val request = AdRequest.Builder().build()
                    AppOpenAd.load(
                        context,
                        "ca-app-pub-0000000000000000/0000000000",
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        AppOpenLoadCallback(this)
                    )

                    // Kept in a field so onActivityDestroyed can cancel it if the activity goes
                    // away before the timer ends.
                    countDownTimer =
                        AdCountDownTimer(this, timeoutMillis).apply {
                            start()
                        }
                }
            }
        }
    }

    fun showAppOpenAd() {
        // Does nothing while an ad is marked as showing or AppUtils.isLoading is set; the callback
        // is attached before show so full-screen events reach it.
        if (!isShowingAd && !AppUtils.isLoading) {
            val callback = FullScreenCallback(this, 0)
            currentActivity?.let {
                appOpenAd?.fullScreenContentCallback = callback
                appOpenAd?.show(it)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Destroying the current activity clears it, cancels the pending timer and allows a
     * new load on the next start.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Identity check keeps a destroyed background activity from clearing the timer and flag
        // that belong to the current one.
        if (activity !== currentActivity) {
            return
        }
        currentActivity = null
        countDownTimer?.cancel()
        countDownTimer = null
        isLoadingAd = false
    }

    /**
     * These events leave currentActivity unchanged, so it can still point at a stopped activity
     * until another starts.
     */
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
