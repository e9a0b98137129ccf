// Stand-in for Play In-App Updates (com.google.android.play:app-update), which needs the Play Store
// service: only the members the app calls. There is no store here, so no update is ever available.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int UNKNOWN = 0;
    int PENDING = 1;
    int DOWNLOADING = 2;
    int INSTALLING = 3;
    int INSTALLED = 4;
    int FAILED = 5;
    int CANCELED = 6;
    int DOWNLOADED = 11;
}
