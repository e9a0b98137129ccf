/*
 * Holds the Room database, a deletion adapter, a statement adapter used for insertion, and a
 * shared statement that empties the doc table; callers reach all of them through the public
 * fields.
 */
package app.data.dao;

import app.adapters.DeletionAdapter;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.statements.StatementAdapter;

public final class FileRecordDao {
    public final RoomDatabase database;
    public final DeletionAdapter deletionAdapter;
    public final StatementAdapter insertionAdapter;
    /** "DELETE FROM doc": acquire, executeUpdateDelete, release. */
    public final SharedSQLiteStatement deleteAllStatement;

    public FileRecordDao(RoomDatabase db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 7);
        this.insertionAdapter = new StatementAdapter(this, db, 1);
        // The subclass only supplies the SQL text, which the shared statement compiles once and
        // reuses.
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM doc";
            }
        };
    }
}
