package storage;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.context.AppContextHolder;

/** The file path of a saved image's uri: a file uri's own path, or MediaStore's DATA column. */
public final class UriQuery {
    public final Uri uri;

    public UriQuery(Uri uri) {
        this.uri = uri;
    }

    public final String query() {
        if ("file".equals(this.uri.getScheme())) {
            return this.uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = AppContextHolder.getContext().getContentResolver().query(this.uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return this.uri.getPath();
    }
}
