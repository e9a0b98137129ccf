/*
 * Room insertion adapter that writes DocFile entities into the doc table, replacing any row they
 * conflict with. Room asks createQuery for the SQL with nine placeholders, then calls bind once
 * per entity to fill them.
 */
package app.statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

/**
 * The doc table's insert statement (insert or replace by file). kind 1: doc.
 */
public final class StatementAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public StatementAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Only kind 1 has a statement; any other kind fails when Room first asks for the query.
        if (kind != 1) {
            throw new IllegalStateException("unknown statement " + kind);
        }
        return "INSERT OR REPLACE INTO `doc` (`file`,`fileName`,`createTime`,`accessTime`,`iconSource`,`idType`,`timeModified`,`password`,`isNoPass`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Entities must be DocFile, or this cast throws. Placeholder indexes start at 1 and follow
        // the query's column order.
        DocFile doc = (DocFile) entity;
        if (doc.getFile() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, doc.getFile());
        }
        if (doc.getFileName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, doc.getFileName());
        }
        statement.bindLong(3, doc.getCreateTime());
        statement.bindLong(4, doc.getAccessTime());
        // Nullable fields are bound as SQL NULL, because passing a null to bindLong or bindString
        // would fail.
        if (doc.getIconSource() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, doc.getIconSource());
        }
        statement.bindLong(6, doc.getIdType());
        if (doc.getTimeModified() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, doc.getTimeModified());
        }
        if (doc.getPassword() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, doc.getPassword());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(9, doc.isNoPass() ? 1L : 0L);
    }
}
