package app.data.dao;

import app.adapters.DeletionAdapter;
import app.adapters.InsertionAdapter;

import app.db.Database;

public final class BookmarkDao {
    public final Database database;
    public final DeletionAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;

    /**
     * Only wires the two adapters to the database. No query methods are declared here.
     */
    public BookmarkDao(Database db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 9);
        this.insertionAdapter = new InsertionAdapter(this, db, 2);
    }
}
