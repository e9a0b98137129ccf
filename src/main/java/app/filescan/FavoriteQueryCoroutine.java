package app.filescan;

import android.database.Cursor;

import app.data.dao.FavoriteDao;
import app.filemodel.FileRecord;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;

import g1.m_2;

import ll.p_2;

import v2.b0_2;
import v2.x_2;

import app.coroutines2.y_2;

import zk.k_2;

public final class FavoriteQueryCoroutine extends el.g_2 implements p_2 {

    public final FileRecord file;
    public final PdfScanner cache;

    public FavoriteQueryCoroutine(PdfScanner cache, FileRecord file, cl.f completion) {
        this.cache = cache;
        this.file = file;
        super(2, completion);
    }

    @Override
    public final Object k(Object p1, Object p2) {
        return ((FavoriteQueryCoroutine) this.p((y_2) p1, (cl.f) p2)).s(k_2.a);
    }

    @Override
    public final cl.f p(Object p1, cl.f completion) {
        return new FavoriteQueryCoroutine(this.cache, this.file, completion);
    }

    /**
     * Returns a FavoriteFile built from the first row whose path matches, or null when no row
     * matches.
     */
    @Override
    public final Object s(Object result) {
        dl.a_2 suspended = dl.a_2.COROUTINE_SUSPENDED;
        m_2.w(result);
        FavoriteDao dao = this.cache.cacheRepository;
        String filePath = this.file.path;

        b0_2 sqlQuery = b0_2.d(1, "SELECT * FROM favorite WHERE path = ?");
        // A null path is bound as SQL NULL. Because "path = NULL" is never true, the query then
        // always yields no row and null.
        if (filePath == null) {
            sqlQuery.O(1);
        } else {
            sqlQuery.e(1, filePath);
        }
        x_2 database = dao.database;
        database.b();

        Cursor cursor = com.bumptech.glide.d_2.L(database, sqlQuery, false);

        try {
            int pathColumn = com.bumptech.glide.c_2.e(cursor, "path");
            int timeColumn = com.bumptech.glide.c_2.e(cursor, "time");

            // Only the first row is read, so duplicate rows for a path are ignored.
            boolean hasResult = cursor.moveToFirst();
            Object favorite = null;
            if (hasResult) {
                String path = !cursor.isNull(pathColumn) ? cursor.getString(pathColumn) : null;
                favorite = new FavoriteFile(path, cursor.getLong(timeColumn));
            }

            return favorite;
        } finally {
            // The cursor is closed and the query released even if reading a column throws.
            cursor.close();
            sqlQuery.release();
        }
    }
}
