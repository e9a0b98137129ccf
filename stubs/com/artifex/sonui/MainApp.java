package com.artifex.sonui;

import android.app.Application;

/**
 * Stand-in for the document engine's application base class (com.artifex.sonui.MainApp, not
 * served). The app's Application extends it; it adds nothing to android.app.Application beyond
 * what the app calls. The "fileviewer" helper owns the other com.artifex stand-ins.
 */
public class MainApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
