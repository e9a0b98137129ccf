/*
 * Places the disk cache in the "image_manager_disk_cache" subdirectory of the app's cache
 * directory.
 */
package app.imagecache;

import android.content.Context;

import android.util.Pair;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        super(new Pair(context, "image_manager_disk_cache"));
    }
}
