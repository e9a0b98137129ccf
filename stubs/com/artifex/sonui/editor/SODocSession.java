// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. A session
// opens one document through the engine's library, with a password when the document needs one.
package com.artifex.sonui.editor;

import android.app.Activity;

import com.artifex.solib.ArDkDoc;
import com.artifex.solib.k_2;

public class SODocSession {
    public final Activity activity;
    public final k_2 library;
    public ArDkDoc doc;
    public SOFileState fileState;
    public Exception error;

    public SODocSession(Activity activity, k_2 library) {
        this.activity = activity;
        this.library = library;
    }

    /** Opens the document; on failure doc stays null and error says why. */
    public void open(String path) {
        open(path, null);
    }

    /** Opens the document with a password (null: none); a missing or wrong one leaves a BadPasswordException in error. */
    public void open(String path, String password) {
        try {
            if (library == null) throw new java.io.IOException("no engine for " + path);
            doc = library.openDocument(path, password);
            error = null;
        } catch (Exception e) {
            doc = null;
            error = e;
        }
    }

    public ArDkDoc getDoc() { return doc; }

    public SOFileState getFileState() { return fileState; }

    public void setFileState(SOFileState state) { fileState = state; }
}
