package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

/**
 * Holds a folder path and a map of image entries keyed by name. Bitmaps are attached under one
 * lock shared by all instances.
 */
public final class ImageTarget {
    public static final Object LOCK = new Object();
    public final Context appContext;
    public final String baseUrl;
    public final Map entries;

    public ImageTarget(Drawable.Callback callback, String str, Map map) {
        // The folder path must end with a separator so file names can be appended.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            // For example "images" becomes "images/". A null or empty path is kept unchanged.
            str = str.concat("/");
        }
        this.baseUrl = str;
        this.entries = map;
        // Only a view callback can supply a context.
        if (!(callback instanceof View)) {
            this.appContext = null;
        } else {
            this.appContext = ((View) callback).getContext().getApplicationContext();
        }
    }

    /**
     * Throws if the map has no entry for the name.
     */
    public final void putBitmap(Bitmap bitmap, String str) {
        synchronized (LOCK) {
            ((LottieImageAsset) this.entries.get(str)).setBitmap(bitmap);
        }
    }
}
