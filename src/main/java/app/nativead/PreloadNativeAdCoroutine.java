/*
 * Starts loading one native ad for the language list ahead of time when two preferences allow it.
 * It runs as a two-argument suspend lambda whose invokeSuspend never suspends. It reads the
 * "show_language" flag, which defaults to true, and the "select_rule" integer, which defaults to
 * 2. Only when the flag is set and the rule equals 2 does it ask the shared language ad queue to
 * request its next ad.
 */
package app.nativead;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import dagger.hilt.EntryPoints;

import app.context.AppContextHolder;
import app.di.AppComponentImpl;
import app.entrypoint.AppEntryPoint;
import prefs.FileNameUtils;
import prefs.SharedPrefs;

import com.zalvifen.fileviewer.reader.App;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class PreloadNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public PreloadNativeAdCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PreloadNativeAdCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        return new PreloadNativeAdCoroutine(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        App app = App.instance;
        // SharedPrefs is fetched from the Hilt entry point on the application context.
        SharedPrefs sharedPrefs = (SharedPrefs) ((AppComponentImpl) (AppEntryPoint) EntryPoints.get(AppContextHolder.getAppContext(), AppEntryPoint.class)).sharedPrefsProvider.get();

        if (FileNameUtils.readBoolean("preference_file_key", 0, "show_language", true)) {
            // When no value is stored, "select_rule" counts as 2, so the preload still happens as
            // long as show_language is on.
            int selectedRule = sharedPrefs.preferences.getInt("select_rule", 2);
            if (selectedRule == 2) {
                NativeAdQueue2 holder = (NativeAdQueue2) NativeAdBinder.languageHolder.getValue();
                // Only requestNextAd is called, so no request is queued here, and a load starts
                // only if maxAds leaves room.
                holder.requestNextAd();
            }
        }

        return Unit.INSTANCE;
    }
}
