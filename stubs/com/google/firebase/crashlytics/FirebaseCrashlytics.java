// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served at the
// version asked): only the members the app calls. Keys, messages and exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() { }

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) { Log.d("FirebaseCrashlytics", message); }

    public void setCustomKey(String key, String value) { Log.d("FirebaseCrashlytics", "key " + key + "=" + value); }

    public void recordException(Throwable throwable) { Log.w("FirebaseCrashlytics", "non-fatal", throwable); }
}
