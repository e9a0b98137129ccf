/*
 * Handles clicks on the two buttons of the scan option dialog, as a one-argument Kotlin function
 * receiving the clicked view. Kind 0 starts the document scanner on the host and kind 1 runs an
 * interstitial-gated action on the host. Both then dismiss the dialog.
 */
package app.dialog.scan;

import android.view.View;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;

import app.launch2.MainActionHandler;

import kotlin.jvm.functions.Function1;

import app.util.CommonUtilsKt;
import kotlin.Unit;

public final class ScanOptionClickListener implements Function1 {
    public final ScanOptionDialogFragment dialog;
    public final int kind;

    public ScanOptionClickListener(ScanOptionDialogFragment scanOptionDialogFragment, int i) {
        this.kind = i;
        this.dialog = scanOptionDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        View view = (View) obj;
        ScanOptionDialogFragment scanOptionDialogFragment = this.dialog;
        switch (this.kind) {
            case 0:
                int i = ScanOptionDialogFragment.defaultCode;
                CommonUtilsKt.checkNotNullParameter(scanOptionDialogFragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                ScanOptionHost scanOptionHost = scanOptionDialogFragment.listener;
                // The host is cast to MainDocumentActivity, so any other ScanOptionHost
                // implementation would fail here with ClassCastException.
                if (scanOptionHost != null) {
                    ((MainDocumentActivity) scanOptionHost).launchDocumentScanner();
                }
                // The dialog is dismissed even if no host was found, so a tap never leaves it
                // open.
                scanOptionDialogFragment.dismiss();
                break;
            default:
                int i2 = ScanOptionDialogFragment.defaultCode;
                CommonUtilsKt.checkNotNullParameter(scanOptionDialogFragment, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                ScanOptionHost scanOptionHost2 = scanOptionDialogFragment.listener;
                if (scanOptionHost2 != null) {
                    MainDocumentActivity mainDocumentActivity = (MainDocumentActivity) scanOptionHost2;
                    // The action, MainActionHandler with kind 5, is handed to showInterstitialThen
                    // instead of being run directly from this click.
                    AppActivity.showInterstitialThen(mainDocumentActivity, new MainActionHandler(mainDocumentActivity, 5));
                }
                scanOptionDialogFragment.dismiss();
                break;
        }
        return unit;
    }
}
