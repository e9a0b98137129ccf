// Stand-in for the document engine (com.artifex.sonui), which is not served; the code names this
// class only by its obfuscated name. The engine's settings store on SharedPreferences.
package com.artifex.sonui;

import android.content.Context;
import android.content.SharedPreferences;

import com.artifex.solib.SOPersistentStorage;

public class h_2 implements SOPersistentStorage {
    @Override
    public Object getStorageObject(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getStringPreference(Object storage, String key, String defaultValue) {
        return ((SharedPreferences) storage).getString(key, defaultValue);
    }

    @Override
    public void setStringPreference(Object storage, String key, String value) {
        ((SharedPreferences) storage).edit().putString(key, value).apply();
    }
}
