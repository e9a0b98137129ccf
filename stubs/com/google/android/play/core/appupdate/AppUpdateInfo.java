// Stand-in for Play In-App Updates (com.google.android.play:app-update), which needs the Play Store
// service: only the members the app calls. There is no store here, so no update is ever available.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() { return updateAvailability; }

    public int installStatus() { return installStatus; }

    public int availableVersionCode() { return 0; }

    public boolean isUpdateTypeAllowed(int appUpdateType) { return false; }
}
