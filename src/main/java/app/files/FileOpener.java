package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import share.ShareHelper;

/**
 * Opens a file with the system's viewer choice (ACTION_VIEW through the app's FileProvider), which
 * is where the user can make an app the default for the type. requestCode -1 starts it without
 * waiting for a result.
 */
public final class FileOpener {
    private FileOpener() {
    }

    public static void openFile(int requestCode, Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, ShareHelper.AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, ShareHelper.mimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
