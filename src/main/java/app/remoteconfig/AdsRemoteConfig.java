/*
 * Loads ad and analytics settings from Firebase Remote Config and turns them into shared static ad
 * state, and also offers helpers that log analytics and crash events. fetchRemoteConfig applies
 * config settings, reads defaults from a bundled XML and then starts fetchAndActivate.
 * RemoteConfigCallback fills adPlanGap and the three ad lists, then calls updateAdPlans.
 * updateAdPlans picks a plan from the days since first open and writes gaps and native flags to
 * AppSettings, AppUtils and NativeAdFlags. The find methods search those shared lists and return a
 * new fallback object when nothing matches, so they can be called before any fetch completes.
 */
package app.remoteconfig;


import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.concurrent.NativeAdFlags;
import app.loader2.AppUtils;
import app.nativead.NativeAdAction;

import app.context.AppContextHolder;


import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.common.component.firebase.ErrorReadFile;
import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdPlanGap;
import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdsBanner;
import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdsGap;
import com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel.AdsNative;
import com.zalvifen.fileviewer.reader.data.model.UserData;
import com.documentreader.documentviewer.office.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;


import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


import app.settings.AppSettings;


public abstract class AdsRemoteConfig {
    /**
     * Plan thresholds in days; the callback replaces this object with its parsed JSON before
     * updateAdPlans reads it.
     */
    public static AdPlanGap adPlanGap = new AdPlanGap(0L, 0L, 3, null);
    /**
     * Written by RemoteConfigCallback and read by the find methods; the static block starts all
     * three as empty lists, so lookups made before a fetch fall through to fallbacks.
     */
    public static List adsGapList;
    public static List adsNativeList;
    public static List adsBannerList;
    /**
     * Set from remote_key_cloud on each successful fetch; stays empty until then.
     */
    public static String cloudKey = "";
    public static boolean setupPremium;
    /**
     * Shared and reused by logSaveFailure, which clears it first so earlier extras are not sent
     * again.
     */
    public static final Bundle bundle = new Bundle();
    /**
     * 86,400,000 ms; used with integer division, so a partial day is dropped, e.g. 47 hours counts
     * as 1 day.
     */
    public static final int millisPerDay = 24 * 60 * 60 * 1000;

    static {
        List emptyList = CollectionsKt.emptyList();
        adsGapList = emptyList;
        adsNativeList = emptyList;
        adsBannerList = emptyList;
    }

    /**
     * The splash's name for fetchRemoteConfig: registers configCalled and starts the fetch.
     */
    public static void register(Function0 configCalled) {
        fetchRemoteConfig(configCalled);
    }

    /**
     * The result arrives asynchronously: the callback, not this method, updates the static state,
     * and configCalled runs once the fetch task completes, whether or not it succeeded.
     */
    public static void fetchRemoteConfig(Function0 configCalled) {
        Gson gson = new Gson();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        NativeAdAction action = new NativeAdAction(2);
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        action.invoke(settingsBuilder);

        FirebaseRemoteConfigSettings coreWrapper = settingsBuilder.build();

        // Not awaited; it runs independently of the steps below.
        remoteConfig.setConfigSettingsAsync(coreWrapper);
        Context context = AppContextHolder.getContext();
        // Values stay strings; if two entries share a key, the later one overwrites the earlier.
        HashMap defaults = new HashMap();
        // Read the key/value entries of the bundled defaults XML
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);

                String key = null;
                String value = null;
                String text = null;

                // Event codes follow XmlPullParser: 1 end of document, 2 start tag, 3 end tag, 4
                // text.
                int eventType = xml.getEventType();
                while (true) {
                    if ((eventType == 1 ? 0 : 1) == 0) {
                        break;
                    }
                    if (eventType == 2) {
                        // Remembers the open tag so the next text event knows whether it holds a
                        // key or a value.
                        text = xml.getName();
                    } else if (eventType != 3) {
                        if (eventType == 4 && text != null) {
                            int tag = -1;
                            // The hash switch only narrows the choice; the equals check decides,
                            // so a different name with the same hash still falls through to the
                            // warning.
                            switch (text.hashCode()) {
                                case 106079:
                                    if (text.equals("key")) {
                                        tag = 0;
                                    }
                                    break;
                                case 111972721:
                                    if (text.equals("value")) {
                                        tag = 1;
                                    }
                                    break;
                            }
                            if (tag == 0) {
                                key = xml.getText();
                            } else if (tag == 1) {
                                value = xml.getText();
                            } else {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                        }
                    } else {
                        // An end tag named entry commits the pair; e.g.
                        // <entry><key>a</key><value>b</value></entry> puts a → b into defaults.
                        boolean equals = xml.getName().equals("entry");
                        if (equals) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Cleared after every entry so a missing tag in the next entry is not
                            // filled in from this one.
                            key = null;
                            value = null;
                        }
                        // Any end tag clears the open tag, so text after it is ignored until the
                        // next start tag.
                        text = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error, entries read before it stay in the map and are still passed to
            // setDefaultsAsync below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // The returned task is not waited on; the fetch below starts right away.
        Task task = remoteConfig.setDefaultsAsync(defaults);

        // A failed fetch or activation reaches the callback as an unsuccessful task.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(new RemoteConfigCallback(remoteConfig, gson, configCalled));
    }
    /**
     * Reads adPlanGap and the lists, so it must run after the callback has filled them; the
     * callback calls it only after all four parse.
     */
    public static void updateAdPlans() {
        UserData userData = AppSettings.getUserData();
        // Ad plan (1, 2 or 3) depends on the days passed since the first open
        long days = (System.currentTimeMillis() - userData.getFirstOpenTime()) / millisPerDay;
        int plan;
        // Worked case with gaps 3 and 7: day 5 gives plan 2; day 7 is still plan 2 because the
        // first test is inclusive and checked first; day 8 gives 3; day 1 gives 1.
        if (days >= adPlanGap.getGap_pl1_and_pl2() && days <= adPlanGap.getGap_pl2_and_pl3()) {
            plan = 2;
        } else {
            plan = days >= adPlanGap.getGap_pl2_and_pl3() ? 3 : 1;
        }
        // Shared: findBannerAd matches banners against this plan, and the branch below reads it
        // back.
        AppUtils.loadVersion = plan;
        AdsGap gapInterInter = findGapAd("inter_inter");
        AdsGap gapInterOpen = findGapAd("inter_open");
        AdsGap gapOpenOpen = findGapAd("open_open");
        AdsNative nativeLanguages = findNativeAd("language");
        AdsNative nativeWalkthrough = findNativeAd("walkthrough");
        AdsNative nativeMainTabList = findNativeAd("main_tab_list");
        AdsNative nativeDocumentList = findNativeAd("document_list");
        // A lookup with no match returns a fallback object, so these getters run on that object
        // and never on null.
        boolean fixPositionMain = nativeMainTabList.getFixPosition();
        AppSettings.edit().putBoolean("fix_position_main_native", fixPositionMain).apply();
        boolean fixPositionNative = nativeDocumentList.getFixPosition();
        AppSettings.edit().putBoolean("fix_position_detail_native", fixPositionNative).apply();
        long gapValue;
        // getGap returns a boxed Long that may be null, so each gap read has a default: 5000 here
        // and for open_open, and 120000 for the plan gaps.
        Long gapOpen = gapInterOpen.getGap();
        if (gapOpen != null) {
            gapValue = gapOpen;
        } else {
            gapValue = (long) 5000;
        }
        long gapInterval = gapValue;
        // The inter_open gap is stored under min_time_gap_key; the open_open gap goes to
        // AppUtils.timeoutMillis below.
        AppSettings.edit().putLong("min_time_gap_key", gapInterval).apply();
        Long gapOpenVal = gapOpenOpen.getGap();
        if (gapOpenVal != null) {
            gapValue = gapOpenVal;
        } else {
            gapValue = (long) 5000;
        }
        AppUtils.timeoutMillis = gapValue;
        int currentPlan = AppUtils.loadVersion;
        // plan is always 1, 2 or 3, so exactly one branch runs; each sets the interstitial gap and
        // the four native flags from that plan's fields.
        if (currentPlan == 1) {
            long gapPl1Val;
            Long pl1 = gapInterInter.getGapPl1();
            long defaultGap = 120000L;
            if (pl1 != null) {
                gapPl1Val = pl1;
            } else {
                gapPl1Val = defaultGap;
            }
            AppSettings.setInterstitialGap(gapPl1Val);
            NativeAdFlags.showLanguageNative = nativeLanguages.getShowNativePl1();
            NativeAdFlags.showWalkthroughNative = nativeWalkthrough.getShowNativePl1();
            NativeAdFlags.showMainTabListNative = nativeMainTabList.getShowNativePl1();
            NativeAdFlags.showDocumentListNative = nativeDocumentList.getShowNativePl1();
        } else if (currentPlan == 2) {
            long gapPl2Val;
            Long pl2 = gapInterInter.getGapPl2();
            long defaultGap = 120000L;
            if (pl2 != null) {
                gapPl2Val = pl2;
            } else {
                gapPl2Val = defaultGap;
            }
            AppSettings.setInterstitialGap(gapPl2Val);
            NativeAdFlags.showLanguageNative = nativeLanguages.getShowNativePl2();
            NativeAdFlags.showWalkthroughNative = nativeWalkthrough.getShowNativePl2();
            NativeAdFlags.showMainTabListNative = nativeMainTabList.getShowNativePl2();
            NativeAdFlags.showDocumentListNative = nativeDocumentList.getShowNativePl2();
        } else if (currentPlan == 3) {
            long gapPl3Val;
            Long pl3 = gapInterInter.getGapPl3();
            long defaultGap = 120000L;
            if (pl3 != null) {
                gapPl3Val = pl3;
            } else {
                gapPl3Val = defaultGap;
            }
            AppSettings.setInterstitialGap(gapPl3Val);
            NativeAdFlags.showLanguageNative = nativeLanguages.getShowNativePl3();
            NativeAdFlags.showWalkthroughNative = nativeWalkthrough.getShowNativePl3();
            NativeAdFlags.showMainTabListNative = nativeMainTabList.getShowNativePl3();
            NativeAdFlags.showDocumentListNative = nativeDocumentList.getShowNativePl3();
        }
    }
    /**
     * Returns the first entry whose id equals the given id, case-sensitive; if nothing matches,
     * including when the list is empty, it returns a new default AdsNative rather than a shared
     * one.
     */
    public static AdsNative findNativeAd(String id) {
        for (Object item : adsNativeList) {
            AdsNative ad = (AdsNative) item;
            if (StringsKt.equals(ad.getId(), id, false)) {
                return ad;
            }
        }
        return new AdsNative(null, false, false, false, false, 31, null);
    }
    /**
     * Same search as findNativeAd, but the banner's plan must also equal AppUtils.loadVersion, so
     * results depend on updateAdPlans having set that field.
     */
    public static AdsBanner findBannerAd(String id) {
        for (Object item : adsBannerList) {
            AdsBanner ad = (AdsBanner) item;
            if (StringsKt.equals(ad.getId(), id, false) && ad.getPlan() == AppUtils.loadVersion) {
                return ad;
            }
        }
        return new AdsBanner();
    }
    /**
     * Returns the first AdsGap with a matching id, or a new AdsGap when none matches.
     */
    public static AdsGap findGapAd(String id) {
        for (Object item : adsGapList) {
            AdsGap ad = (AdsGap) item;
            if (StringsKt.equals(ad.getId(), id, false)) {
                return ad;
            }
        }
        return new AdsGap();
    }
    /**
     * Sends screen_view with the given name, using the activity's simple class name as the screen
     * class.
     */
    public static void logScreenView(FragmentActivity activity, String screenName) {
        Class<?> cls = activity.getClass();
        String simpleName = cls.getSimpleName();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", simpleName);
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
    }
    /**
     * Sends files_save_failure with the shared bundle, cleared and refilled with the single flag
     * saveFileFail.
     */
    public static void logSaveFailure() {
        bundle.clear();
        bundle.putBoolean("saveFileFail", true);
        Object obj = App.instance;
        Context context = AppContextHolder.getContext();
        FirebaseAnalytics.getInstance(context).logEvent("files_save_failure", bundle);
    }
    /**
     * Both outcomes log the same use_tool event; success puts the tool name under use_tool_name
     * and failure puts it under use_tool_error.
     */
    public static void logToolUse(String toolName, boolean success) {
        Object obj = App.instance;
        Context context = AppContextHolder.getContext();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (success) {
            Bundle bundle = new Bundle();
            bundle.putString("use_tool_name", toolName);
            firebaseAnalytics.logEvent("use_tool", bundle);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("use_tool_error", toolName);
        firebaseAnalytics.logEvent("use_tool", bundle);
    }
    /**
     * Stores exceptionMsg under a custom key named by message, then records a new ErrorReadFile as
     * a non-fatal report that carries the key.
     */
    public static void logNonFatalError(String message, String exceptionMsg) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        // The key is set before the error-file exception is recorded.
        crashlytics.setCustomKey(message, exceptionMsg);

        ErrorReadFile errorReadFile = new ErrorReadFile();

        crashlytics.recordException(errorReadFile);
    }
}
