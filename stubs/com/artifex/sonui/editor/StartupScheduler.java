// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. Told once,
// when a document has loaded (NUIDocViewS.setViewDocLoad).
package com.artifex.sonui.editor;

public interface StartupScheduler {
    void scheduleOnce();
}
