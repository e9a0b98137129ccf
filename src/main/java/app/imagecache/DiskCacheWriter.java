package app.imagecache;

import app.engine.EntryWriter;
import app.keys.CacheKey;

import java.io.File;

/**
 * Maps a cache key to its file, and writes an entry for that key through an EntryWriter.
 */
public interface DiskCacheWriter {
    File resolveFile(CacheKey key);

    void write(CacheKey key, EntryWriter writer);
}
