// Stand-in for the document engine (com.artifex.solib), which is not served: where the engine
// keeps its small settings (Utilities.setPersistentStorage).
package com.artifex.solib;

import android.content.Context;

public interface SOPersistentStorage {
    Object getStorageObject(Context context, String name);

    String getStringPreference(Object storage, String key, String defaultValue);

    void setStringPreference(Object storage, String key, String value);
}
