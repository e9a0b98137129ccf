/*
 * Stores, removes and looks up favorite files in Room. The insert and delete methods each run
 * their adapter inside a transaction of their own. The lookup runs a single parameterized SELECT
 * through a pooled query object. The writes refuse to run on the main thread, and the read asserts
 * that it is not inside a suspending transaction.
 */
package app.data.dao;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.adapters.DeletionAdapter;
import app.adapters.InsertionAdapter;

import androidx.room.RoomDatabase;

public final class FavoriteDao {
    public final RoomDatabase database;
    public final DeletionAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;

    public FavoriteDao(RoomDatabase db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 8);
        this.insertionAdapter = new InsertionAdapter(this, db, 1);
    }

    public final void deleteFavorite(FavoriteFile favoriteFile) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        // setTransactionSuccessful must come before endTransaction in the finally block; if the
        // adapter throws, the flag is never set, endTransaction rolls the write back, and the
        // exception reaches the caller.
        db.beginTransaction();
        try {
            this.deletionAdapter.handle(favoriteFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final void insertFavorite(FavoriteFile favoriteFile) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(favoriteFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The favorite stored for path, or null. Must not run on the main thread.
     */
    public final FavoriteFile getByPath(String path) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE path = ?", 1);
        // A null path binds SQL NULL, and path = NULL is never true in SQL, so the query then
        // finds no row and the method returns null.
        if (path == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, path);
        }
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            FavoriteFile favorite = null;
            // Only the first matching row is read; if the path or time column is missing,
            // getColumnIndexOrThrow throws before any row is read.
            if (cursor.moveToFirst()) {
                favorite = new FavoriteFile(cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn), cursor.getLong(timeColumn));
            }
            return favorite;
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen on every exit,
            // including a throw.
            cursor.close();
            query.release();
        }
    }
}
