/*
 * Turns a Dexter multi-permission report into a result code for the handler passed in, and
 * continues the request at once without showing a rationale.
 */
package app.permission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.launch2.MainMenuHandler;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final Function1 callback;

    public PermissionResultListener(MainMenuHandler activity) {
        this.callback = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List permissions, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report == null) {
            return;
        }
        // Codes: 1 when all are granted, 3 when any is permanently denied, 2 when some are denied
        // otherwise, and 1 when nothing is denied, as with an empty report. A null report is
        // ignored.
        Function1 actionListener = this.callback;
        if (report.areAllPermissionsGranted()) {
            actionListener.invoke(1);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            actionListener.invoke(3);
        } else if (report.getDeniedPermissionResponses().size() != 0) {
            actionListener.invoke(2);
        } else {
            actionListener.invoke(1);
        }
    }
}
