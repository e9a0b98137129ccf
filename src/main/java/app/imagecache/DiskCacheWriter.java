/*
 * Contract for mapping a cache key to a file and writing that key's entry.
 */
package app.imagecache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public interface DiskCacheWriter {
    File resolveFile(Key key);

    void write(Key key, DiskCache.Writer writer);
}
