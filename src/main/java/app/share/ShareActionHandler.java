/*
 * Shares the result screen's snapshot file, in a way chosen by the action code passed at
 * construction. Codes 0, 1 and 2 each build an ACTION_SEND intent for an image, limited to one
 * fixed app package, with a FileProvider content URI as the stream, and open it through a system
 * chooser; any other code hands the file to ShareHelper.shareFile. Every branch requires the
 * activity's resultFile to be set: when it is null the call throws an uninitialized-property
 * exception instead of sharing.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zalvifen.fileviewer.reader.feature.snap.SnapResultActivity;

import java.io.File;

import app.ui.adapters.IntentFactory;

import share.ShareHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareActionHandler implements Function1 {
    /**
     * 0, 1 and 2 select the fixed-package intents; any other value selects the generic share.
     */
    public final int action;
    public final SnapResultActivity activity;

    public ShareActionHandler(SnapResultActivity snapResultActivity, int i) {
        this.action = i;
        this.activity = snapResultActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared by the three intent branches; it stays null when the provider refuses the file.
        Uri uri = null;
        switch (this.action) {
            case 0:
                IntentFactory intentFactory = SnapResultActivity.Companion;
                File file = this.activity.resultFile;
                if (file != null) {
                    Intent intent = new Intent();
                    // Restricts the intent's target to a single package.
                    intent.setPackage("com.facebook.katana");
                    intent.setAction("android.intent.action.SEND");
                    try {
                        // The authority must match a FileProvider declared by the app and the file
                        // must lie in one of its configured paths; otherwise
                        // IllegalArgumentException is thrown and swallowed, leaving uri null,
                        // which is still attached as the stream.
                        uri = FileProvider.getUriForFile(this.activity, "com.documentreader.documentviewer.office.provider", file);
                    } catch (IllegalArgumentException unused) {
                    }
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/*");
                    try {
                        SnapResultActivity snapResultActivity = this.activity;
                        // Wrapping in createChooser shows the system picker; any exception from
                        // starting it is printed and the method still returns Unit.
                        snapResultActivity.startActivity(Intent.createChooser(intent, "share_via"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when resultFile is null; the throw null after it is never reached,
                // since this call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                throw null;
            case 1:
                IntentFactory intentFactory2 = SnapResultActivity.Companion;
                File file2 = this.activity.resultFile;
                if (file2 != null) {
                    Intent intent2 = new Intent();
                    intent2.setPackage("com.instagram.android");
                    intent2.setAction("android.intent.action.SEND");
                    try {
                        uri = FileProvider.getUriForFile(this.activity, "com.documentreader.documentviewer.office.provider", file2);
                    } catch (IllegalArgumentException unused2) {
                    }
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    intent2.setType("image/*");
                    try {
                        SnapResultActivity snapResultActivity2 = this.activity;
                        snapResultActivity2.startActivity(Intent.createChooser(intent2, "share_via"));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                throw null;
            case 2:
                IntentFactory intentFactory3 = SnapResultActivity.Companion;
                File file3 = this.activity.resultFile;
                if (file3 != null) {
                    Intent intent3 = new Intent();
                    intent3.setPackage("com.twitter.android");
                    intent3.setAction("android.intent.action.SEND");
                    try {
                        uri = FileProvider.getUriForFile(this.activity, "com.documentreader.documentviewer.office.provider", file3);
                    } catch (IllegalArgumentException unused3) {
                    }
                    intent3.putExtra("android.intent.extra.STREAM", uri);
                    intent3.setType("image/*");
                    try {
                        SnapResultActivity snapResultActivity3 = this.activity;
                        snapResultActivity3.startActivity(Intent.createChooser(intent3, "share_via"));
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                throw null;
            default:
                IntentFactory intentFactory4 = SnapResultActivity.Companion;
                File file4 = this.activity.resultFile;
                if (file4 != null) {
                    // Generic path: ShareHelper receives the file directly, with no package
                    // restriction or chooser built here.
                    ShareHelper.shareFile(this.activity, file4);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
                throw null;
        }
    }
}
