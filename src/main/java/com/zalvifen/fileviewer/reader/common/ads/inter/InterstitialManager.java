/*
 * Keeps one process-wide interstitial ad and decides when to preload and show it. All state is
 * static, so the loaded ad, the loading flag, the pending preload job and the caller's callback
 * are shared by every screen. The static initializer registers the singleton with the process
 * lifecycle: onStateChanged cancels preload work when the app stops and calls scheduleShow(true)
 * on resume if no ad is held. scheduleShow either waits for the preload window that follows the
 * last show or launches PreloadCoroutine at once. show then displays the held ad when every gap
 * rule passes, or otherwise hands control back through the callback's onFinished.
 */
package com.zalvifen.fileviewer.reader.common.ads.inter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineDispatcher;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.context.AppContextHolder;

import app.settings.AppSettings;


import app.ads.interstitial.InterstitialCallback;
import app.ads.interstitial.InterstitialLoadListener;
import app.ads.interstitial.PreloadCoroutine;
import app.ads.interstitial.ResumeBlock;
import app.ads.interstitial.ShowDelayedCoroutine;

import kotlinx.coroutines.Job;

import app.ads.callback.FullScreenCallback;
import app.launch.LifecycleRepeatCoroutine;
import app.loader2.AppUtils;
import prefs.FileNameUtils;

/**
 * Manages loading and showing of interstitial ads.
 */
public final class InterstitialManager implements LifecycleEventObserver {
    /**
     * Sole instance; the private constructor blocks others, and the static block registers it as a
     * process lifecycle observer.
     */
    public static final InterstitialManager INSTANCE = new InterstitialManager();

    public static boolean pendingShow = false;
    public static InterstitialAd interstitialAd = null;
    /**
     * Guards against overlapping work: loadAd and scheduleShow return at once while it is true,
     * and onStateChanged clears it on stop.
     */
    public static boolean loading = false;
    public static Job preloadJob = null;
    public static InterstitialCallback callback = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final MutableLiveData visibilityState = new MutableLiveData(Boolean.FALSE);

    /**
     * Compared against System.currentTimeMillis; while it is 0 the interval check in show passes
     * and scheduleShow computes a negative wait.
     */
    public static long lastShownTime = 0L;
    /**
     * Incremented once for each load request loadAd starts.
     */
    public static int loadCount = 0;
    public static int failCount = 0;
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final CoroutineScope scope;


    static {
        CoroutineDispatcher background = Dispatchers.getDefault();
        // Built on the main dispatcher, so the preload and delayed coroutines launched on it start
        // on the main thread.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Registration happens when the class is first used, so lifecycle handling is active from
        // then on.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(INSTANCE);
    }

    // =============== Core Loading ===============

    /**
     * Launches a coroutine tied to the activity's RESUMED state.
     */
    public static final void startLifecycleCollector(InterstitialManager manager, Activity activity) {
        // Only AppCompatActivity instances get the collector; any other activity is ignored.
        if (activity instanceof AppCompatActivity) {
            LifecycleOwner owner = (LifecycleOwner) activity;
            Lifecycle.State state = Lifecycle.State.RESUMED;
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(owner),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new LifecycleRepeatCoroutine(owner, state, new ResumeBlock(null), null)
            );
        }
    }

    // === Internal Load Logic ===

    /**
     * Loads (preloads) an interstitial ad without displaying it.
     */
    public static final void loadAd(InterstitialManager manager) {
        App app = App.instance;
        Context context = AppContextHolder.getAppContext();

        // A call made while a load is in progress returns without sending a second request.
        if (loading) {
            return;
        }

        loading = true;
        loadCount++;

        AdRequest adRequest = new AdRequest.Builder().build();
        // The result goes to InterstitialLoadListener; this method does not assign interstitialAd
        // itself.
        InterstitialAd.load(
                context,
                AD_UNIT_ID,
                adRequest,
                new InterstitialLoadListener()
        );
    }

    /**
     * Cancels pending preload work on stop and preloads again on resume.
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // Cancel any pending preload when the app goes to background
            if (preloadJob != null) preloadJob.cancel(null);
            preloadJob = null;
            // Clearing the flag lets the next resume schedule again; a cancelled delayed job would
            // otherwise leave loading true and block scheduleShow.
            loading = false;
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Only schedules when no ad is held, so a loaded ad is kept rather than replaced.
            if (interstitialAd == null) {
                scheduleShow(true);
            }
        }
    }

    /**
     * Schedules the preloading of an ad based on recency and timing.
     */
    public final synchronized void scheduleShow(boolean preloadIfReady) {
        // The method is synchronized on the instance, so two callers cannot both pass this check
        // and set loading.
        if (loading) {
            return;
        }

        // With false the timing check is skipped and preload starts at once, which is how show
        // requests a new ad when none is held.
        if (preloadIfReady) {
            loading = true;
            long lastShown = lastShownTime;
            App app = App.instance;

            long interstitialInterval = AppContextHolder.getAppContext()
                    .getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
                    .getLong("interstitial_display", 45000L);

            long now = System.currentTimeMillis();

            long preloadDelay = AppContextHolder.getAppContext()
                    .getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
                    .getLong("duration_until_preload_interstitial", 20000L);

            // Example: lastShown 100000, interval 45000, delay 20000 and now 110000 give
            // 100000+45000-110000-20000 = 15000 ms to wait. Preload therefore begins 20 s before
            // the next ad may show; a zero or negative result means preload starts now.
            long timeTillPreloadStart = lastShown + interstitialInterval - now - preloadDelay;

            if (timeTillPreloadStart > 0) {
                // loading stays true while this job waits, which blocks further scheduling until
                // it is cleared.
                preloadJob = BuildersKt.launch(
                        InterstitialManager.scope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new ShowDelayedCoroutine(timeTillPreloadStart, null)
                );
                return;
            }

            // The window is already open, so the flag set above is cleared and control falls
            // through to an immediate preload.
            loading = false;
        }

        // Preload now
        BuildersKt.launch(
                InterstitialManager.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PreloadCoroutine(null)
        );
    }

    // =============== Show Logic ===============

    /**
     * Attempts to display a loaded interstitial ad.
     */
    public final void show(Activity activity, InterstitialCallback callback, boolean skipAd) {
        pendingShow = false;
        // The latest callback replaces any earlier one in the shared field.
        InterstitialManager.callback = callback;

        // With skipAd the caller's callback runs at once and no ad is shown or requested.
        if (skipAd) {
            callback.onFinished();
            return;
        }

        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // No ad is held, so a preload starts right away for a later call and the caller
            // continues without an ad.
            scheduleShow(false);
            InterstitialCallback cb = InterstitialManager.callback;
            if (cb != null) cb.onFinished();
            return;
        }

        long timeSinceLoad = System.currentTimeMillis() - AppUtils.lastLoadTime;

        App app = App.instance;
        // Four conditions must all hold. More than min_time_gap_key ms (default 5000) have passed
        // since AppUtils.lastLoadTime, AppUtils.isLoading is false, the vip preference is false,
        // and at least interstitial_display ms (default 45000) have passed since lastShownTime.
        // Example: loaded 6000 ms ago, last shown 50000 ms ago, not VIP and not loading, so the ad
        // shows.
        boolean canShow = timeSinceLoad > AppContextHolder.getAppContext()
                .getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
                .getLong("min_time_gap_key", 5000L)
                && !AppUtils.isLoading
                && !FileNameUtils.getBoolean("preference_file_key", Context.MODE_PRIVATE, "vip", false)
                && System.currentTimeMillis() - lastShownTime
                >= AppContextHolder.getAppContext()
                .getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
                .getLong("interstitial_display", 45000L);

        if (canShow) {
            // The field is cleared before showing, so this ad object is not reached again through
            // it and the next resume schedules a new preload.
            interstitialAd = null;
            // While this stays true, later show calls fail canShow and go straight to onFinished.
            AppUtils.isLoading = true;

            UserData userData = AppSettings.getUserData();
            // The saved show count goes up by one before the ad is displayed.
            userData.setCountInterShow(userData.getCountInterShow() + 1);
            AppSettings.saveUserData(userData);
            long now = System.currentTimeMillis();
            // FullScreenCallback receives the activity and handles the end of the flow; this
            // branch never calls onFinished itself.
            ad.setFullScreenContentCallback(new FullScreenCallback(activity, 1));
            ad.show(activity);
        } else {
            // If any rule fails, the ad is kept for later and control returns to the caller.
            InterstitialCallback cb = InterstitialManager.callback;
            if (cb != null) cb.onFinished();
        }
    }

    private InterstitialManager() {
    }
}
