/*
 * Turns each file into a content URI from the FileProvider with AUTHORITY, derives one MIME type
 * for the whole set, and starts a chooser around the send intent. shareFile wraps one file in a
 * list and goes through shareFiles, so both entry points share this single path.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shares files with other apps through the app's FileProvider: one file with ACTION_SEND, several
 * with ACTION_SEND_MULTIPLE, each readable by the receiver.
 */
public final class ShareHelper {
    /**
     * Must equal the authority the FileProvider is declared with; getUriForFile throws
     * IllegalArgumentException for files outside the provider's configured paths.
     */
    public static final String AUTHORITY = "com.documentreader.documentviewer.office.provider";

    private ShareHelper() {
    }

    public static void shareFile(Context context, File file) {
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        shareFiles(context, files);
    }

    public static void shareFiles(Context context, List<File> files) {
        // A null or empty list starts nothing.
        if (files == null || files.isEmpty()) return;
        ArrayList<Uri> uris = new ArrayList<>();
        String type = null;
        for (File file : files) {
            uris.add(FileProvider.getUriForFile(context, AUTHORITY, file));
            String fileType = mimeType(file);
            type = type == null || type.equals(fileType) ? fileType : "*/*";
        }
        Intent intent;
        // A single URI goes out as one stream with ACTION_SEND; two or more go as a list with
        // ACTION_SEND_MULTIPLE.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(type);
        // Without the read grant, the receiving app could not open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        // A non-Activity context has no task to start into, so the chooser needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
