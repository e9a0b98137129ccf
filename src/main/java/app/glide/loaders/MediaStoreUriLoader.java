/*
 * Turns a content Uri into a load entry keyed by that Uri, whose fetcher is a MediaStoreFetcher
 * built from the two other loaders, the request size, the options and the wanted data class.
 * handles accepts only media store Uris on API level 29 or above, so other Uris go to other
 * loaders.
 */
package app.glide.loaders;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import keys.ValueKey;

import app.loader2.AppUtils;

import model.DataLoader;
import model.LoadEntry;

import options.FileActionAdapter;

public final class MediaStoreUriLoader implements DataLoader {
    public final Context context;
    public final DataLoader primaryLoader;
    public final DataLoader fallbackLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, DataLoader primaryLoader, DataLoader fallbackLoader, Class dataClass) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.fallbackLoader = fallbackLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadEntry buildLoadEntry(Object model, int width, int height, FileActionAdapter options) {
        Uri uri = (Uri) model;
        return new LoadEntry(new ValueKey(uri), new MediaStoreFetcher(this.context, this.primaryLoader, this.fallbackLoader, uri, width, height, options, this.dataClass));
    }

    @Override
    public final boolean handles(Object obj) {
        Uri model = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && AppUtils.isMediaStoreUri(model);
    }
}
