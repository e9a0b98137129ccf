package app.data.dao;

import app.adapters.DeletionAdapter;

import app.db.Database;

import app.statements.StatementAdapter;

public final class FileRecordDao {
    public final Database database;
    public final DeletionAdapter deletionAdapter;
    public final StatementAdapter insertionAdapter;

    /**
     * Both adapters are built on the database given here, so they work on the same store.
     */
    public FileRecordDao(Database db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 7);
        this.insertionAdapter = new StatementAdapter(this, db, 1);
    }
}
