/*
 * Abstracts a closeable source of cursors queried by Uri, projection and selection arguments.
 */
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
