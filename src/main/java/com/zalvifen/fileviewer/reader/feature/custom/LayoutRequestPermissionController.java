/*
 * Shows or hides an empty-state panel that asks for storage access, depending on whether the app
 * currently holds it. As a lifecycle observer it rechecks access on every resume. When access is
 * present, the previous check was not granted and no files are known yet, it starts a document
 * scan. bindSettingsLink must be called first to register the observer and attach a click action
 * to the panel's link view.
 */
package com.zalvifen.fileviewer.reader.feature.custom;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import androidx.core.content.ContextCompat;

import app.documents.DocScanner;

import java.util.Arrays;

import app.databinding.EmptyStateBinding;

import app.util.CommonUtilsKt;

import permission.StoragePermissions;

import views.ViewUtils;

import app.nativead.DispatchLambda;

public final class LayoutRequestPermissionController implements LifecycleEventObserver {
    public final AppCompatActivity activity;
    public final EmptyStateBinding binding;
    /**
     * Result of the most recent check, shared by all instances; it starts false, so the first
     * granted resume can trigger a scan.
     */
    public static boolean permissionGranted;

    public LayoutRequestPermissionController(AppActivity compatActivity, EmptyStateBinding binding) {
        this.activity = compatActivity;
        this.binding = binding;
    }

    @Override
    public final void onStateChanged(LifecycleOwner z2, Lifecycle.Event state) {
        if (state == Lifecycle.Event.ON_RESUME) {
            EmptyStateBinding binding = this.binding;
            Context appContext = binding.layout.getContext();
            CommonUtilsKt.checkNotNullWithName(appContext, "getContext(...)");
            boolean hasRequiredPermissions;
            // Below Android 11 the runtime storage permissions are checked, otherwise all-files access
            if (Build.VERSION.SDK_INT < 30) {
                // Only the first two entries of the permission list are checked, and every one
                // must be granted.
                String[] perms = Arrays.copyOf(StoragePermissions.PERMISSIONS, 2);
                CommonUtilsKt.checkNotNullParameter(perms, "permissions");
                hasRequiredPermissions = true;
                for (String requiredPermission : perms) {
                    // Zero is PackageManager.PERMISSION_GRANTED; any other result marks access as
                    // missing and ends the loop.
                    if (ContextCompat.checkSelfPermission(appContext, requiredPermission) != 0) {
                        hasRequiredPermissions = false;
                        break;
                    }
                }
            } else {
                hasRequiredPermissions = Environment.isExternalStorageManager();
            }
            ConstraintLayout root = binding.layout;
            if (hasRequiredPermissions) {
                CommonUtilsKt.checkNotNullWithName(root, "getRoot(...)");
                ViewUtils.hide(root);
                // Scanning only on a change from not granted avoids rescanning on every resume.
                if (!LayoutRequestPermissionController.permissionGranted && DocScanner.files.isEmpty()) {
                    DocScanner instance = DocScanner.INSTANCE;
                    instance.startScan(false);
                }
            } else {
                CommonUtilsKt.checkNotNullWithName(root, "getRoot(...)");
                ViewUtils.show(root);
            }
            // Storing the result after the branch makes the scan check above compare against the
            // previous resume.
            LayoutRequestPermissionController.permissionGranted = hasRequiredPermissions;
        }
    }

    public final void bindSettingsLink() {
        // Until this registration runs, onStateChanged is never called and the panel keeps its
        // initial visibility.
        this.activity.getLifecycle().addObserver(this);
        EmptyStateBinding binding = this.binding;
        TextView tvSet = (TextView) binding.container;
        CommonUtilsKt.checkNotNullWithName(tvSet, "tvSet");
        ViewUtils.setClickAction(tvSet, new DispatchLambda(this, 2));
    }
}
