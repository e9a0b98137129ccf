/*
 * Adapts one Kotlin callback to three listener types: Play services task success, Dexter
 * permission request errors and activity results. Each handler passes a single value to callback
 * and returns nothing, so one instance can be registered wherever any of these interfaces is
 * expected.
 */
package app.launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.ArrayList;

import app.permission.PendingRequests;

import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackHandler
        implements OnSuccessListener, PermissionRequestErrorListener, ActivityResultCallback {

    /**
     * kind selects a branch in onSuccess only; onError and onActivityResult ignore it.
     */
    public final int kind;
    public final Function1 callback;

    public ResultCallbackHandler(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object p0) {
        // Every branch invokes callback with p0 unchanged, including default, which covers kind 1,
        // negative kinds and kinds above 5. The branches differ only in which static value they
        // read first.
        switch (kind) {
            case 0 -> {
                CommonUtilsKt.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }

            case 2 -> {
                int defaultIndex = SettingActivity.NO_FLAGS;
                CommonUtilsKt.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }

            case 3 -> {
                int defaultIndex = SettingActivity.NO_FLAGS;
                CommonUtilsKt.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }

            case 4 -> {
                int defaultIndex = MainDocumentActivity.defaultState;
                CommonUtilsKt.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }

            case 5 -> {
                int defaultIndex = MainDocumentActivity.defaultState;
                CommonUtilsKt.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }

            default -> {
                int defaultIndex = MainDocumentActivity.defaultState;
                CommonUtilsKt.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
        }
    }

    @Override
    public final void onError(DexterError p0) {
        // Any Dexter error, whatever its kind, reaches callback as the Integer 0; the DexterError
        // itself is not passed on.
        ArrayList permissionRequests = PendingRequests.pendingRequests;
        CommonUtilsKt.checkNotNullParameter(callback, "$checkPermissionListener");
        callback.invoke(0);
    }

    @Override
    public final void onActivityResult(Object p0) {
        // The cast throws ClassCastException if anything other than an ActivityResult arrives. The
        // whole result, with its code and data intent, goes to callback.
        ActivityResult result = (ActivityResult) p0;
        int flags = SettingActivity.NO_FLAGS;

        CommonUtilsKt.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
