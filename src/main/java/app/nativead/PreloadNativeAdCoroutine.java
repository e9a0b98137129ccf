package app.nativead;

import app.context.AppContextHolder;
import app.di.AppComponentImpl;
import app.entrypoint.AppEntryPoint;
import app.prefs.FileNameUtils;
import app.settings.SharedPrefs;

import com.zalvifen.fileviewer.reader.App;

import ll.p_2;

import app.util.k0_2;

import app.coroutines2.y_2;

import zk.k_2;

/**
 * One-shot coroutine that may start a single preload for the language ad holder.
 */
public final class PreloadNativeAdCoroutine extends el.g_2 implements p_2 {

    public PreloadNativeAdCoroutine(cl.f completion) {
        super(2, completion);
    }

    @Override
    public final Object k(Object p1, Object p2) {
        return ((PreloadNativeAdCoroutine) this.p((y_2) p1, (cl.f) p2)).s(k_2.a);
    }

    @Override
    public final cl.f p(Object p1, cl.f completion) {
        return new PreloadNativeAdCoroutine(completion);
    }

    @Override
    public final Object s(Object result) {
        dl.a_2 suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(result);
        App app = App.instance;
        SharedPrefs sharedPrefs = (SharedPrefs) ((AppComponentImpl) (AppEntryPoint) k0_2.K(AppContextHolder.getAppContext(), AppEntryPoint.class)).sharedPrefsProvider.get();

        // Preloads only when show_language is true, which is also its default, and select_rule is
        // 2, its default when unset.
        if (FileNameUtils.readBoolean("preference_file_key", 0, "show_language", true)) {
            int selectedRule = sharedPrefs.preferences.getInt("select_rule", 2);
            if (selectedRule == 2) {
                NativeAdQueue2 holder = (NativeAdQueue2) NativeAdBinder.languageHolder.getValue();
                // No load starts if pool plus pending loads already reach that holder's maxAds.
                holder.requestNextAd();
            }
        }

        return k_2.a;
    }
}
