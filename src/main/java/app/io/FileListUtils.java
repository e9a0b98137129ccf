package app.io;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.context.AppContextHolder;

/**
 * Remembers, per document-type extension list, the paths of the files that a tool produced from,
 * in the app's preferences ("preference_file_key", key "list_path_" + the list).
 */
public final class FileListUtils {
    private FileListUtils() {
    }

    public static void addPathToList(Object extensions, String path) {
        if (path == null) {
            return;
        }
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE);
        String key = "list_path_" + extensions;
        Set<String> paths = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        paths.add(path);
        prefs.edit().putStringSet(key, paths).apply();
    }
}
