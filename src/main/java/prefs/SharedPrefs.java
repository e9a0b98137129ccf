package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalvifen.fileviewer.reader.data.model.Filter;

import app.context.AppContextHolder;

/**
 * The app's preference store, the file "preference_file_key". The singleton graph provides one
 * instance; {@link #preferences} and {@link #prefs} are the same SharedPreferences.
 */
public final class SharedPrefs {
    public static final String FILE_NAME = "preference_file_key";
    private static final String KEY_FILTER = "filter";

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        this.prefs = this.preferences;
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** The saved list filter, or null when none was saved. */
    public Filter getFilter() {
        String json = preferences.getString(KEY_FILTER, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Filter.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void saveFilter(Filter filter) {
        preferences.edit().putString(KEY_FILTER, new Gson().toJson(filter)).apply();
    }

    public void setFilter(Filter filter) {
        saveFilter(filter);
    }

    /** Reads a boolean from the named preference file of the application context. */
    public static boolean getBoolean(String fileName, int mode, String key, boolean defValue) {
        return AppContextHolder.getContext().getSharedPreferences(fileName, mode).getBoolean(key, defValue);
    }

    public static boolean get(String fileName, int mode, String key, boolean defValue) {
        return getBoolean(fileName, mode, key, defValue);
    }
}
