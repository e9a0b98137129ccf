/*
 * Inserts and deletes recent-file rows through Room adapters; each call is wrapped in its own
 * transaction and is refused on the main thread.
 */
package app.data.dao;

import com.zalvifen.fileviewer.reader.data.model.RecentFile;

import app.adapters.DeletionAdapter;
import app.adapters.InsertionAdapter;

import androidx.room.RoomDatabase;

public final class RecentFileDao {
    public final RoomDatabase database;
    public final DeletionAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;

    public RecentFileDao(RoomDatabase db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 10);
        this.insertionAdapter = new InsertionAdapter(this, db, 3);
    }

    /**
     * Call this off the main thread. Deletes the recent entry of recentFile's path, in its own
     * transaction like the insert.
     */
    public final void deleteRecent(RecentFile recentFile) {
        RoomDatabase db = this.database;
        // assertNotMainThread runs before the transaction opens, so a main-thread call throws
        // without touching the database.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.deletionAdapter.handle(recentFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Commits only when insert returns normally: an exception skips setTransactionSuccessful, so
     * endTransaction rolls back and the exception still reaches the caller.
     */
    public final void insertRecent(RecentFile recentFile) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(recentFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
