/*
 * Thin static wrappers over one SharedPreferences. Missing keys read as false or an empty string,
 * and putString writes asynchronously through apply().
 */
package prefs;

import android.content.SharedPreferences;

/** Small readers and writers over a SharedPreferences. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static boolean getBoolean(SharedPreferences prefs, String key) {
        return prefs.getBoolean(key, false);
    }

    public static String getString(SharedPreferences prefs, String key) {
        return prefs.getString(key, "");
    }

    public static void putString(String key, SharedPreferences prefs, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
