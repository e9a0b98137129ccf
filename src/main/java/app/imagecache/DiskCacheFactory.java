/*
 * Builds a Glide DiskLruCacheWrapper capped at maxSize in the context's cache directory, or in a
 * subdirectory of it when the pair's second value is non-null.
 */
package app.imagecache;

import android.content.Context;

import android.util.Pair;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public abstract class DiskCacheFactory {
    public final long maxSize;
    public final Pair cacheConfig;

    public DiskCacheFactory(Pair cacheConfig) {
        // 250 MB
        this.maxSize = 262144000L;
        this.cacheConfig = cacheConfig;
    }

    public final DiskCache createDiskCache() {
        Pair config = this.cacheConfig;
        File file = null;
        File cacheDir = ((Context) config.first).getCacheDir();
        if (cacheDir != null) {
            String subdirectory = (String) config.second;
            if (subdirectory != null) {
                cacheDir = new File(cacheDir, subdirectory);
            }
            file = cacheDir;
        }
        // Returns null when the context has no cache directory, or when the directory is missing
        // and cannot be created; an existing directory is reused.
        if (file == null || !file.isDirectory() && !file.mkdirs()) {
            return null;
        }
        return DiskLruCacheWrapper.create(file, this.maxSize);
    }
}
