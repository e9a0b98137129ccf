// Stand-in for the Box Android SDK (com.box:box-android-sdk is not served): only the members the
// app calls. No Box server can be reached from here, so sign-in and every request fail as offline.
package com.box.androidsdk.content;

import android.content.Context;

public class BoxConfig {
    public static String CLIENT_ID = null;
    public static String CLIENT_SECRET = null;
    public static Context APPLICATION_CONTEXT = null;
}
