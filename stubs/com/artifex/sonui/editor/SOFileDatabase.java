// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. It keeps one
// SOFileState per opened path; the internal copy of a file lives in the app's cache folder.
package com.artifex.sonui.editor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class SOFileDatabase {
    private static SOFileDatabase database;
    private final Context context;
    private final HashMap<String, SOFileState> states = new HashMap<>();

    private SOFileDatabase(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context) {
        if (database == null) database = new SOFileDatabase(context);
    }

    public static SOFileDatabase getDatabase() {
        return database;
    }

    /**
     * The state of the file at path; the first call copies the file to its internal path.
     */
    public SOFileState stateForPath(String path, boolean isTemplate) {
        SOFileState state = states.get(path);
        if (state != null) return state;
        File dir = new File(context.getCacheDir(), "sodk/" + Integer.toHexString(path.hashCode()));
        dir.mkdirs();
        File internal = new File(dir, new File(path).getName());
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(internal)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            // an unreadable file keeps an empty internal copy; opening it reports the error
        }
        state = new SOFileState(path, internal.getAbsolutePath(), isTemplate);
        states.put(path, state);
        return state;
    }
}
