/*
 * Holds the Room database together with a deletion adapter and an insertion adapter built over it;
 * the shown code only wires them up and defines no queries.
 */
package app.data.dao;

import app.adapters.DeletionAdapter;
import app.adapters.InsertionAdapter;

import androidx.room.RoomDatabase;

public final class BookmarkDao {
    public final RoomDatabase database;
    public final DeletionAdapter deletionAdapter;
    public final InsertionAdapter insertionAdapter;

    public BookmarkDao(RoomDatabase db) {
        this.database = db;
        this.deletionAdapter = new DeletionAdapter(this, db, 9);
        this.insertionAdapter = new InsertionAdapter(this, db, 2);
    }
}
