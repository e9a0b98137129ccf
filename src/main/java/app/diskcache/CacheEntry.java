/*
 * Holds one disk-cache key's per-value file names and lengths. The constructor derives a clean and
 * a temporary file for each value slot from the key and the cache's directory.
 */
package app.diskcache;

import java.io.File;

import app.cache.Editor;

public final class CacheEntry {
    public final DiskLruCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public Editor currentEditor;
    public long sequenceNumber;

    public CacheEntry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        int valueCount = diskLruCache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // For key "k" and two values this yields k.0, k.0.tmp, k.1, k.1.tmp in the cache
        // directory.
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int length = builder.length();
        for (int i = 0; i < diskLruCache.valueCount; i++) {
            builder.append(i);
            this.cleanFiles[i] = new File(diskLruCache.directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[i] = new File(diskLruCache.directory, builder.toString());
            // Truncates back to "k." so each index starts from the key prefix.
            builder.setLength(length);
        }
    }

    /**
     * Each length gets a leading space, so {5, 12} becomes " 5 12" and no lengths give "".
     */
    public final String formatLengths() {
        StringBuilder builder = new StringBuilder();
        for (long length : this.lengths) {
            builder.append(' ');
            builder.append(length);
        }
        return builder.toString();
    }
}
