/*
 * A single static synchronized pool, holding at most four instances, shared across the process.
 */
package app.data.dao;

import androidx.core.util.Pools;

public abstract class SharedCache {
    public static final Pools.SynchronizedPool pool;

    static {
        pool = new Pools.SynchronizedPool(4);
    }
}
