package app.data.dao;

import app.cache.Pool;

public abstract class SharedCache {
    public static final Pool pool;

    static {
        // Created once when the class loads, and every user shares this one pool.
        pool = new Pool(4);
    }
}
