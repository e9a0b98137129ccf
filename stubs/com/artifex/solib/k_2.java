// Stand-in for the document engine (com.artifex.solib), which is not served; the code names this
// class only by its obfuscated name. The engine's library for a document's type: it opens the file
// as an ArDkDoc.
package com.artifex.solib;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

public class k_2 {
    public final Context context;
    public final String type;

    k_2(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /** The library for the file at path (by its extension), or null when the engine has none. */
    public static k_2 a(Activity activity, String path) {
        String ext = FileExtensions.getExtension(path);
        if (ext.isEmpty()) return null;
        return new k_2(activity, ext);
    }

    public ArDkDoc openDocument(String path) throws IOException {
        return new ArDkDoc(path, null);
    }

    /** Opens a document that needs a password (a protected PDF) with the one the user gave. */
    public ArDkDoc openDocument(String path, String password) throws IOException {
        return new ArDkDoc(path, password);
    }
}
