// Stand-in for Play In-App Updates (com.google.android.play:app-update), which needs the Play Store
// service: only the members the app calls. There is no store here, so no update is ever available.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
