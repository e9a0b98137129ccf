/*
 * Builds load entries for ImageUrl models, optionally swapping each url for an equal one already
 * held in an LruStore so repeated requests share one instance. The fetcher gets the chosen url and
 * an int read from the options under the static timeout option.
 */
package app.glide.loaders;

import cache.LruStore;

import com.bumptech.glide.load.data.l_2;

import app.core.WrappedTarget;

import java.util.ArrayDeque;

import model.DataLoader;
import model.ImageUrl;
import model.LoadEntry;
import model.ModelKey;

import options.FileActionAdapter;
import options.SaveResultCoroutine;

public final class TimeoutUrlLoader implements DataLoader {
    public static final SaveResultCoroutine timeout = SaveResultCoroutine.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final WrappedTarget cache;

    public TimeoutUrlLoader(WrappedTarget wrappedTarget) {
        this.cache = wrappedTarget;
    }

    @Override
    public final LoadEntry buildLoadEntry(Object model, int width, int height, FileActionAdapter options) {
        ImageUrl url = (ImageUrl) model;
        ImageUrl result = url;
        // With no cache the url passes through unchanged.
        if (this.cache != null) {
            // The lookup key comes from a shared pool and is offered back, under the pool's lock,
            // right after the get; a fresh key is obtained for the put because the first one has
            // already been returned.
            ModelKey key = ModelKey.obtain(url);
            Object cached = ((LruStore) this.cache.target).get(key);
            ArrayDeque keyPool = ModelKey.pool;
            synchronized (keyPool) {
                keyPool.offer(key);
            }
            result = (ImageUrl) cached;
            if (result == null) {
                ModelKey newKey = ModelKey.obtain(url);
                LruStore store = (LruStore) this.cache.target;
                store.put(newKey, url);
                result = url;
            }
        }
        return new LoadEntry(result, new l_2(result, ((Integer) options.get(timeout)).intValue()));
    }

    @Override
    public final boolean handles(Object obj) {
        ImageUrl model = (ImageUrl) obj;
        return true;
    }
}
