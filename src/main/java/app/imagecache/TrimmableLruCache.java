/*
 * LRU cache whose behaviour is fixed by the constructor used. The size constructor sets mode 0:
 * each CachedResource counts its own size, a null counts 1, and evicted resources go to the
 * recycler of the ResourceEngine held in callback. The WrappedTarget constructor sets mode 1 with
 * a limit of 500: every item counts 1, and evicted keys, cast to PooledKey, are returned to
 * PooledKey.POOL.
 */
package app.imagecache;

import app.cache.SizedLruCache;
import app.core.WrappedTarget;
import app.engine.CachedResource;
import app.engine.ResourceEngine;
import app.keys.CacheKey;
import app.models.PooledKey;

import java.util.ArrayDeque;

public final class TrimmableLruCache extends SizedLruCache {
    public final int mode;
    /**
     * Starts null in mode 0, so evictions there recycle nothing until it is set.
     */
    public Object callback;

    public TrimmableLruCache(long size) {
        super(size);
        this.mode = 0;
    }

    @Override
    public final int getItemSize(Object item) {
        switch (this.mode) {
            case 0:
                CachedResource resource = (CachedResource) item;
                if (resource == null) {
                    return 1;
                }
                return resource.getSize();
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object item) {
        switch (this.mode) {
            case 0:
                CacheKey cacheKey = (CacheKey) key;
                CachedResource resource = (CachedResource) item;
                EvictionListener listener = (EvictionListener) this.callback;
                if (listener == null || resource == null) {
                    return;
                }
                ((ResourceEngine) listener).recycler.recycle(resource, true);
                return;
            default:
                // Return the evicted key to the shared pool.
                PooledKey pooledKey = (PooledKey) key;
                pooledKey.getClass();
                ArrayDeque pool = PooledKey.POOL;
                // POOL is static, so offers lock on it.
                synchronized (pool) {
                    pool.offer(pooledKey);
                }
                return;
        }
    }

    // Empties the cache at level 40 and above, halves it at 20 and above or at 15.
    public final void trimToLevel(int level) {
        if (level >= 40) {
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long size;
            // maxSize is read under this object's lock; for example, a maxSize of 1000 trims to
            // 500.
            synchronized (this) {
                size = this.maxSize;
            }
            trimToSize(size / 2L);
        }
    }

    public TrimmableLruCache(WrappedTarget target) {
        super(500L);
        this.mode = 1;
        this.callback = target;
    }
}
