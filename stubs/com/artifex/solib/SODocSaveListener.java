// Stand-in for the document engine (com.artifex.solib), which is not served: the app's callback
// for a save or an export. result 0 means the file was written; err carries an error code.
package com.artifex.solib;

public interface SODocSaveListener {
    void onComplete(int result, int err);
}
