/*
 * Handles the end of Remote Config's fetchAndActivate. On success it copies scalar settings into
 * AppSettings and static fields and saves the non-empty ad JSON strings. It then parses the stored
 * JSON into AdsRemoteConfig's plan and lists and calls updateAdPlans. Parsing reads from
 * preferences rather than from the config directly, so an empty remote string falls back to the
 * last saved JSON. configCalled runs last in both the success and the failure case.
 */
package app.remoteconfig;

import android.content.SharedPreferences;
import android.util.Log;

import app.loader2.AppUtils;

import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdPlanGap;
import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdsBannerResponse;
import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdsGapResponse;
import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdsNativeResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;

import app.settings.AppSettings;

/**
 * Built once per fetch by fetchRemoteConfig, holding the config instance, the Gson used for
 * parsing and the callback to run when done.
 */
public final class RemoteConfigCallback implements OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final Gson gson;
    public final Function0 configCalled;

    public RemoteConfigCallback(FirebaseRemoteConfig remoteConfig, Gson gson, Function0 configCalled) {
        this.remoteConfig = remoteConfig;
        this.gson = gson;
        this.configCalled = configCalled;
    }

    @Override
    public final void onComplete(Task task) {
        // An unsuccessful task skips every update; the static state keeps its earlier or initial
        // values and only configCalled runs.
        if (task.isSuccessful()) {
            FirebaseRemoteConfig config = remoteConfig;
            AdsRemoteConfig.cloudKey = config.getString("remote_key_cloud");
            // Each scalar is written on every success, even if unchanged, taking the activated
            // value or the in-app default when the key is not set remotely.
            AppSettings.edit().putLong("first_rate", config.getLong("first_rate")).apply();
            AppSettings.edit().putLong("max_native_load_one_time", config.getLong("max_native_load_one_time")).apply();
            AppSettings.edit().putLong("duration_until_preload_interstitial", config.getLong("duration_until_preload_interstitial")).apply();
            AppSettings.edit().putBoolean("show_walkthrough", config.getBoolean("show_walkthrough")).apply();
            SharedPreferences prefs = AppSettings.getPreferences();
            AppUtils.putBooleanPref(prefs, "show_language", config.getBoolean("show_language"));
            SharedPreferences prefs2 = AppSettings.getPreferences();
            AppUtils.putBooleanPref(prefs2, "show_inter_first_time_open", config.getBoolean("show_inter_first_time_open"));
            AppSettings.edit().putLong("hwp_icon", config.getLong("hwp_icon")).apply();
            AdsRemoteConfig.setupPremium = config.getBoolean("setup_premium");
            // Empty strings are skipped so a blank remote value does not overwrite the saved one;
            // the four JSON keys below follow the same rule.
            boolean hasTransfer = config.getString("transfer_to_new").length() > 0;
            if (hasTransfer) {
                String value = config.getString("transfer_to_new");
                SharedPreferences prefs3 = AppSettings.getPreferences();
                AppUtils.putStringPref("transfer_to_new", prefs3, value);
            }
            if (config.getString("ad_plan_gap").length() > 0) {
                String value = config.getString("ad_plan_gap");
                AppSettings.edit().putString("ad_plan_gap", value).apply();
            }
            if (config.getString("ads_gap").length() > 0) {
                String value = config.getString("ads_gap");
                AppSettings.edit().putString("ads_gap", value).apply();
            }
            if (config.getString("ads_show_native").length() > 0) {
                String value = config.getString("ads_show_native");
                AppSettings.edit().putString("ads_show_native", value).apply();
            }
            boolean hasBanner = config.getString("ads_show_banner").length() > 0;
            if (hasBanner) {
                String value = config.getString("ads_show_banner");
                AppSettings.edit().putString("ads_show_banner", value).apply();
            }

            // Debug output of the stored values; the defaults 1 and true used here only affect the
            // log lines.
            SharedPreferences prefs4 = AppSettings.getPreferences();
            String defaultValue = "";
            String adPlanGapValue = prefs4.getString("ad_plan_gap", defaultValue);
            Log.d("FirebaseControl", "build1: " + adPlanGapValue);
            SharedPreferences prefs5 = AppSettings.getPreferences();
            Log.d("FirebaseControl", "build2: " + prefs5.getString("ads_gap", defaultValue));
            SharedPreferences prefs6 = AppSettings.getPreferences();
            Log.d("FirebaseControl", "build3: " + prefs6.getString("ads_show_native", defaultValue));
            SharedPreferences prefs7 = AppSettings.getPreferences();
            Log.d("FirebaseControl", "build4: " + prefs7.getString("ads_show_banner", defaultValue));
            SharedPreferences prefs8 = AppSettings.getPreferences();
            Log.d("FirebaseControl", "build5: " + prefs8.getLong("max_native_load_one_time", 1L));
            SharedPreferences prefs9 = AppSettings.getPreferences();
            Log.d("FirebaseControl", "build6: " + prefs9.getBoolean("show_language", true));
            try {
                // Parses from preferences, so JSON saved on an earlier run is used when this fetch
                // left a key empty.
                AdsRemoteConfig.adPlanGap = (AdPlanGap) gson.fromJson(String.valueOf(AppSettings.getPreferences().getString("ad_plan_gap", defaultValue)), AdPlanGap.class);
                AdsRemoteConfig.adsGapList = ((AdsGapResponse) gson.fromJson(String.valueOf(AppSettings.getPreferences().getString("ads_gap", defaultValue)), AdsGapResponse.class)).getAdsList();
                AdsRemoteConfig.adsNativeList = ((AdsNativeResponse) gson.fromJson(String.valueOf(AppSettings.getPreferences().getString("ads_show_native", defaultValue)), AdsNativeResponse.class)).getAdsList();
                AdsRemoteConfig.adsBannerList = ((AdsBannerResponse) gson.fromJson(String.valueOf(AppSettings.getPreferences().getString("ads_show_banner", defaultValue)), AdsBannerResponse.class)).getAdsList();
                // Reached only if all four parses succeed; it reads the fields assigned just
                // above.
                AdsRemoteConfig.updateAdPlans();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("FirebaseControl", "build: " + e.getMessage());
            }
        }
        // Runs after both success and failure, including after a caught parse exception, so the
        // caller can move on either way.
        this.configCalled.invoke();
    }
}
