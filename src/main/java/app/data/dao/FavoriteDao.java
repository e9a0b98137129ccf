package app.data.dao;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;

import app.adapters.DeletionAdapter;
import app.adapters.InsertionAdapter;

import app.db.Database;

public final class FavoriteDao {
    public final Database database;
    public final DeletionAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;

    public FavoriteDao(Database db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 8);
        this.insertionAdapter = new InsertionAdapter(this, db, 1);
    }

    /**
     * Must not run on the main thread. The delete runs inside a transaction. If the adapter
     * throws, the transaction ends without being marked successful.
     */
    public final void deleteFavorite(FavoriteFile favoriteFile) {
        Database db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.deletionAdapter.handle(favoriteFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Follows the same pattern as the delete. The insert is committed only if the adapter returns
     * without throwing.
     */
    public final void insertFavorite(FavoriteFile favoriteFile) {
        Database db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(favoriteFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
