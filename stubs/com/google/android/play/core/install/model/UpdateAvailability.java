// Stand-in for Play In-App Updates (com.google.android.play:app-update), which needs the Play Store
// service: only the members the app calls. There is no store here, so no update is ever available.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    int UNKNOWN = 0;
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
    int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
}
