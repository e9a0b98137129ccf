/*
 * Loads typefaces through a font provider lookup and keeps those it builds in a shared cache keyed
 * by name. fetchTypeface answers from the cache when it can; otherwise it fetches the font list,
 * folds the per-font statuses into one status, and only when that status is 0 builds a typeface
 * from the fonts and caches it. The static lock and pending map are shared with code that queues
 * waiting consumers per name.
 */
package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import app.collection.SizedCache;
import app.collection.SmallArrayMap;
import app.font.FontQuery;
import app.font.TypedHolder;
import app.fontprovider.ProviderLookup;
import app.typefacecompat.TypefaceFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontProvider {
    public static final SizedCache typefaceCache;
    public static final ThreadPoolExecutor executor;
    public static final Object lock = new Object();
    public static final SmallArrayMap pending;

    static {
        SizedCache cache = new SizedCache(16);
        typefaceCache = cache;
        FontThreadFactory fontThreadFactory = new FontThreadFactory();
        // No core threads and at most one worker fed from an unbounded queue, so queued loads run
        // one at a time; an idle worker exits after 10 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), fontThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        pending = new SmallArrayMap();
    }

    public static TypefaceResult fetchTypeface(int fontWeight, Context context, FontQuery query, String name) {
        SizedCache cache = typefaceCache;
        Typeface typeface = (Typeface) cache.get(name);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        TypedHolder typedHolder;
        try {
            typedHolder = ProviderLookup.fetchFonts(context, query);
        } catch (PackageManager.NameNotFoundException ignored) {
            // A missing provider package gives status -1.
            return new TypefaceResult(-1);
        }
        // 0 when every font is ready; else the first non-zero font status (-3 if negative), -2 or -3 for the lookup state
        int size = typedHolder.getSize();
        int status = 1;
        // Example: font statuses {0, 0} give 0, {0, 2} give 2 and {0, -5} give -3; a null or empty
        // font array leaves status at 1, which is returned unchanged.
        if (size == 0) {
            PageNumberHandler[] fonts = (PageNumberHandler[]) typedHolder.holder;
            if (fonts != null && fonts.length != 0) {
                int length = fonts.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        status = 0;
                        break;
                    }
                    int fontStatus = fonts[index].status;
                    if (fontStatus != 0) {
                        status = fontStatus < 0 ? -3 : fontStatus;
                        break;
                    }
                    index++;
                }
            }
        } else if (typedHolder.getSize() == 1) {
            status = -2;
        } else {
            status = -3;
        }
        if (status != 0) {
            return new TypefaceResult(status);
        }
        Object holder = typedHolder.holder;
        PageNumberHandler[] fontsToLoad = (PageNumberHandler[]) holder;
        // A null typeface from the factory is reported as -3 and nothing is cached.
        Typeface created = TypefaceFactory.impl.createFromFonts(context, fontsToLoad, fontWeight);
        if (created != null) {
            cache.put(name, created);
            return new TypefaceResult(created);
        }
        return new TypefaceResult(-3);
    }
}
