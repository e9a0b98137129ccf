// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The state of
// an opened file: the user's path and the internal copy that the engine edits and saves.
package com.artifex.sonui.editor;

public class SOFileState {
    public final String openedPath;
    public String userPath;
    public String internalPath;
    public boolean isTemplate;
    public int lastPage;

    SOFileState(String openedPath, String internalPath, boolean isTemplate) {
        this.openedPath = openedPath;
        this.userPath = openedPath;
        this.internalPath = internalPath;
        this.isTemplate = isTemplate;
    }

    public String getOpenedPath() { return openedPath; }

    public String getUserPath() { return userPath; }

    public String getInternalPath() { return internalPath; }
}
