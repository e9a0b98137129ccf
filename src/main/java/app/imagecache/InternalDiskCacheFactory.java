package app.imagecache;

import android.content.Context;

import app.common.ObjectPair;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        // Entries live in this subdirectory of the app cache dir, capped at maxSize.
        super(new ObjectPair(context, "image_manager_disk_cache"));
    }
}
