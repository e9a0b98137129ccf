/*
 * Performs one font load as a Callable whose mode picks the route: modes 0 and 1 go through
 * FontProvider.fetchTypeface and return a TypefaceResult, while any other mode asks
 * TypefaceRequests and returns its FontRequestResult. All fields are set at construction, so one
 * instance always takes the same route.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import app.font.FontQuery;
import app.font.FontRequestResult;
import app.font.TypefaceRequests;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final int mode;
    public final Context context;
    public final FontQuery callback;
    public final int fontWeight;
    public final String name;

    /**
     * Always uses mode 2, so call() takes the TypefaceRequests route.
     */
    public FontLoadCallable(int fontWeight, Context context, FontQuery query, String name) {
        this.mode = 2;
        this.context = context;
        this.callback = query;
        this.fontWeight = fontWeight;
        this.name = name;
    }

    public final TypefaceResult loadTypeface() {
        int mode = this.mode;
        String name = this.name;
        Context context = this.context;
        int fontWeight = this.fontWeight;
        FontQuery query = this.callback;
        // Mode 0 lets any exception from the fetch reach the caller; mode 1 turns any Throwable
        // into a result with status -3.
        switch (mode) {
            case 0:
                return FontProvider.fetchTypeface(fontWeight, context, query, name);
            default:
                try {
                    return FontProvider.fetchTypeface(fontWeight, context, query, name);
                } catch (Throwable ignored) {
                    return new TypefaceResult(-3);
                }
        }
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return loadTypeface();
            case 1:
                return loadTypeface();
            default:
                int fontWeight = this.fontWeight;
                FontRequestResult result = TypefaceRequests.requestTypeface(this.context, this.callback, fontWeight);
                Typeface typeface = result.typeface;
                // Only a non-null typeface is stored in the shared result cache, keyed by name.
                if (typeface != null) {
                    TypefaceRequests.resultCache.cacheTypeface(this.name, typeface);
                }
                return result;
        }
    }

    /**
     * Takes an explicit mode; 0 or 1 selects the fetchTypeface route.
     */
    public FontLoadCallable(String name, Context context, FontQuery query, int fontWeight, int mode) {
        this.mode = mode;
        this.name = name;
        this.context = context;
        this.callback = query;
        this.fontWeight = fontWeight;
    }
}
