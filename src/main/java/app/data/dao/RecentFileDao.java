package app.data.dao;

import com.zalvifen.fileviewer.reader.data.model.RecentFile;

import app.adapters.DeletionAdapter;
import app.adapters.InsertionAdapter;

import app.db.Database;

public final class RecentFileDao {
    public final Database database;
    public final DeletionAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;

    public RecentFileDao(Database db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 10);
        this.insertionAdapter = new InsertionAdapter(this, db, 3);
    }

    /**
     * Call this off the main thread. The insert runs in its own transaction, which always ends in
     * the finally block and commits only on success.
     */
    public final void insertRecent(RecentFile recentFile) {
        Database db = this.database;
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
