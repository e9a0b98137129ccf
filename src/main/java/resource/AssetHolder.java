package resource;

import android.content.res.AssetManager;

/**
 * The app's assets, kept for code that has no context at hand; the home screen sets it.
 */
public final class AssetHolder {
    public static AssetManager assets;

    private AssetHolder() {
    }
}
