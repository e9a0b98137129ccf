// library parts of AdsRemoteConfig that can't compile here: Firebase Remote Config and Crashlytics internals (not served; the stand-ins carry only the public API); left out of the build
package app.remoteconfig;

import adapter.SignaturePagerAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.emoji2.text.o_2;
import androidx.fragment.app.FragmentActivity;

import app.concurrent.ComponentHost;
import app.concurrent.NativeAdFlags;
import app.core.ConfigSettings;
import app.loader2.AppUtils;
import app.nativead.NativeAdAction;

import appcontext.AppContextHolder;

import callables.SettingsCallable;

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

import component.BaseBindingFragment;

import configclient.ActivateContinuation;
import configclient.ConfigSettingsBuilder;
import configclient.RemoteConfigClient;
import configclient.RemoteConfigProvider;

import configfetch.ConfigContainer;
import configfetch.FetchMetadata;
import configfetch.FetchType;
import configfetch.SaveResultCoroutine;

import continuations.CrashTask;
import continuations.FetchContinuation;

import handler.PageNumberHandler;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import listener.BackListener;

import mappers.ResultMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import reporting.CrashReporter;

import settings.AppSettings;

import text.TextSearchUtils;

final class AdsRemoteConfigLibraryParts {
    /**
     * Settings are filled in first: NativeAdAction(2) fills the builder, ConfigSettings wraps it,
     * and SettingsCallable applies it. Next, a defaults container goes into defaultConfigs. Last,
     * a fetch chain starts. configCalled receives no call here and is handed only to
     * RemoteConfigCallback at the end of that chain.
     */
    public static void fetchRemoteConfig(BackListener configCalled) {
        Gson gson = new Gson();
        RemoteConfigClient remoteConfig = ((RemoteConfigProvider) ComponentHost.getInstance().get(RemoteConfigProvider.class)).getDefault();
        NativeAdAction action = new NativeAdAction(2);
        ConfigSettingsBuilder settingsBuilder = new ConfigSettingsBuilder();
        action.invoke(settingsBuilder);

        ConfigSettings coreWrapper = new ConfigSettings(settingsBuilder);
        SettingsCallable loadTask = new SettingsCallable(3, remoteConfig, coreWrapper);

        Executor executor = remoteConfig.executor;
        // The settings task runs on the config's own executor and is not awaited, so the fetch
        // chain below starts without waiting for it.
        Tasks.call(executor, loadTask);
        Context context = remoteConfig.context;
        // Nothing is added to this map within this method, so as it stands the defaults container
        // holds an empty JSON object.
        HashMap defaults = new HashMap();
        // (the bundled defaults XML is read into defaults as in AdsRemoteConfig.fetchRemoteConfig)
        Task task;
        try {
            Date date = ConfigContainer.DEFAULT_DATE;

            JSONObject jsonObject = new JSONObject();
            Date date2 = ConfigContainer.DEFAULT_DATE;
            JSONArray jsonArray1 = new JSONArray();
            JSONObject jsonObject2 = new JSONObject();
            JSONArray jsonArray2 = new JSONArray();

            JSONObject jsonObject1 = new JSONObject(defaults);
            long version = 0L;
            // The container takes the defaults JSON, ConfigContainer.DEFAULT_DATE as its time,
            // empty JSON arrays and object for its other parts, and version 0.
            ConfigContainer defaultsContainer = (new ConfigContainer(jsonObject1, date2, jsonArray1, jsonObject2, version, jsonArray2));
            // ResultMapper(27) runs on PageNumberHandler.INSTANCE only if the put succeeds. The
            // resulting task is held only in task and is not chained into the fetch below.
            task = remoteConfig.defaultConfigs.put(defaultsContainer).onSuccessTask(PageNumberHandler.INSTANCE, new ResultMapper(27));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            task = Tasks.forResult(null);
        }
        SaveResultCoroutine fetcher = remoteConfig.fetchHandler;
        FetchMetadata settings = fetcher.metadata;
        long defaultInterval = SaveResultCoroutine.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // The preference is read under the key minimum_fetch_interval_in_seconds. When it has
        // never been stored, SaveResultCoroutine.DEFAULT_MINIMUM_FETCH_INTERVAL is used instead.
        long minimumFetchInterval = settings.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The headers are copied first, so the fetch-type header added below goes only into this
        // request's map and leaves fetcher.headers unchanged.
        HashMap hashMap = new HashMap(fetcher.headers);
        StringBuilder sb = new StringBuilder();
        sb.append(FetchType.BASE.getValue());
        sb.append("/1");

        // The header value is FetchType.BASE's value followed by "/1".
        hashMap.put("X-Firebase-RC-Fetch-Type", sb.toString());
        Task task1 = fetcher.configCache.get();
        FetchContinuation fetchCall = new FetchContinuation(fetcher, minimumFetchInterval, hashMap);

        // The steps run in order: read the cached config, fetch on fetcher.executor, map with
        // ResultMapper(28), then activate on the config executor. Each onSuccessTask step runs
        // only if the step before it succeeded. The complete listener runs on success and on
        // failure, so RemoteConfigCallback gets configCalled either way.
        task1.continueWithTask(fetcher.executor, fetchCall)
            .onSuccessTask(PageNumberHandler.INSTANCE, new ResultMapper(28))
            .onSuccessTask(executor, new ActivateContinuation(remoteConfig))
            .addOnCompleteListener(new RemoteConfigCallback(remoteConfig, gson, configCalled));
    }
    /**
     * The component is looked up and its CrashReporter taken from core. Two jobs are then
     * submitted to that reporter's worker queue, first the one built from message and
     * exceptionMsg, then CrashTask(7) with a new ErrorReadFile.
     */
    public static void logNonFatalError(String message, String exceptionMsg) {
        BaseBindingFragment firebaseCrashlytics = (BaseBindingFragment) ComponentHost.getInstance().get(BaseBindingFragment.class);
        if (firebaseCrashlytics == null) {
            // An absent component fails at once with this message, before anything is queued.
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashReporter crashlytics = firebaseCrashlytics.core;

        o_2 logFailure = new o_2(crashlytics, message, exceptionMsg, 5);
        crashlytics.worker.queue.submit(logFailure);

        ErrorReadFile errorReadFile = new ErrorReadFile();

        CrashTask errorFileTask = new CrashTask(7, crashlytics, errorReadFile);
        crashlytics.worker.queue.submit(errorFileTask);
    }
}
