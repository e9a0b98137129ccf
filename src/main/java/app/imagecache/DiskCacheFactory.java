package app.imagecache;

import android.content.Context;

import app.common.ObjectPair;
import app.diskcache.FileDiskCache;

import java.io.File;

public abstract class DiskCacheFactory {
    public final long maxSize;
    public final ObjectPair cacheConfig;

    public DiskCacheFactory(ObjectPair cacheConfig) {
        // 250 MB
        this.maxSize = 262144000L;
        this.cacheConfig = cacheConfig;
    }

    /**
     * config.first must be a Context and config.second an optional subdirectory name. Returns null
     * when there is no cache dir or the directory cannot be created.
     */
    public final FileDiskCache createDiskCache() {
        ObjectPair config = this.cacheConfig;
        File file = null;
        File cacheDir = ((Context) config.first).getCacheDir();
        if (cacheDir != null) {
            String subdirectory = (String) config.second;
            if (subdirectory != null) {
                cacheDir = new File(cacheDir, subdirectory);
            }
            file = cacheDir;
        }
        // An existing directory is reused; mkdirs runs only when it is missing.
        if (file == null || !file.isDirectory() && !file.mkdirs()) {
            return null;
        }
        return new FileDiskCache(file, this.maxSize);
    }
}
