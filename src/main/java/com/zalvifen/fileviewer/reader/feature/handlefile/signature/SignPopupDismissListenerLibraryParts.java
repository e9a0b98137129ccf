// Left out of the build: SignPopupDismissListener's branch for PowerSpinnerView (com.skydoves.powerspinner, not served; its obfuscated members N, J, p, q), verbatim; nothing of the app builds that branch.
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import com.skydoves.powerspinner.PowerSpinnerView;

import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function0;

import listeners.SpinnerDismissAction;

import spinner.SpinnerDismissListener;

final class SignPopupDismissListenerLibraryParts {
    /**
     * The dismissed popup's callback must be a PowerSpinnerView; the cast throws
     * ClassCastException for any other type.
     */
    static void onDismiss(android.view.KeyEvent.Callback callback) {
                PowerSpinnerView powerSpinnerView = (PowerSpinnerView) callback;
                int i2 = PowerSpinnerView.N;
                CommonUtilsKt.checkNotNullParameter(powerSpinnerView, "this$0");
                SpinnerDismissListener dismissListener = powerSpinnerView.J;
                // When the spinner has no dismiss listener set, nothing runs and the method just
                // returns.
                if (dismissListener != null) {
                    SpinnerDismissAction dismissAction = (SpinnerDismissAction) dismissListener;
                    int i3 = dismissAction.mode;
                    Object obj = dismissAction.target;
                    // The action's mode decides how its target is read: mode 13 treats it as a
                    // Function0, and every other mode treats it as a PowerSpinnerView. A target of
                    // the other type throws ClassCastException.
                    switch (i3) {
                        case 13:
                            PowerSpinnerView.q((Function0) obj);
                            return;
                        default:
                            PowerSpinnerView.p((PowerSpinnerView) obj);
                            return;
                    }
                }
                return;
    }
}
