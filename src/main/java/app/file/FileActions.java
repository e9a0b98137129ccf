package app.file;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Hands document files to other apps through the app's FileProvider: open one with the system
 * viewer chooser (the list screens' set-default banner) and share one or several.
 */
public final class FileActions {
    public static final String AUTHORITY = "com.documentreader.documentviewer.office.provider";

    private FileActions() {
    }

    /**
     * The MIME type of a list screen's type id (1 Word, 2 Excel, 3 PDF, 4 PowerPoint, 5 text,
     * 11 HWP); other ids take it from the file's extension.
     */
    public static String mimeType(int screenType, File file) {
        switch (screenType) {
            case 1:
                return "application/msword";
            case 2:
                return "application/vnd.ms-excel";
            case 3:
                return "application/pdf";
            case 4:
                return "application/vnd.ms-powerpoint";
            case 5:
                return "text/plain";
            case 11:
                return "application/x-hwp";
            default:
                String extension = kotlin.io.FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return type != null ? type : "*/*";
        }
    }

    /**
     * Opens the file with ACTION_VIEW, so the system offers its viewers (and "always" for one of
     * them). Nothing happens when no app can view it or the file lies outside the provider's paths.
     */
    public static void openFile(int screenType, Context context, File file) {
        try {
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType(screenType, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the files through the chooser: ACTION_SEND for one file, ACTION_SEND_MULTIPLE for
     * several. An empty list shares nothing; files outside the provider's paths are skipped.
     */
    public static void shareFiles(Context context, ArrayList<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        File firstShared = null;
        for (File file : files) {
            try {
                uris.add(FileProvider.getUriForFile(context, AUTHORITY, file));
                if (firstShared == null) {
                    firstShared = file;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            intent.setType(mimeType(-1, firstShared));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType("*/*");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            Intent chooser = Intent.createChooser(intent, "share_via");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
