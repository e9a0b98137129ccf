/*
 * Builds and binds Room delete statements for four tables, picked by kind. createQuery gives the
 * SQL for that kind, and bind casts each entity to the matching model and binds its key as the
 * only parameter. Room's EntityDeletionOrUpdateAdapter calls both, so kind must match the entity
 * type the owning DAO passes in.
 */
package app.adapters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;
import com.zalvifen.fileviewer.reader.data.model.RecentFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule;

/**
 * The DAOs' delete statements, by primary key. kind: 7 doc, 8 favorite, 9 folder_rule, 10 recent.
 */
public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object dao;
    public final int kind;

    /**
     * kind is stored as is and read by both switches; a kind outside 7 to 10 is not rejected here
     * but throws IllegalStateException the first time Room builds or binds the statement.
     */
    public DeletionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 7:
                return "DELETE FROM `doc` WHERE `file` = ?";
            case 8:
                return "DELETE FROM `favorite` WHERE `path` = ?";
            case 9:
                return "DELETE FROM `folder_rule` WHERE `path` = ?";
            case 10:
                return "DELETE FROM `recent` WHERE `path` = ?";
            default:
                throw new IllegalStateException("unknown delete " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        String key;
        switch (kind) {
            case 7:
                key = ((DocFile) entity).getFile();
                break;
            case 8:
                key = ((FavoriteFile) entity).getPath();
                break;
            case 9:
                key = ((FolderRule) entity).getPath();
                break;
            case 10:
                key = ((RecentFile) entity).getPath();
                break;
            default:
                throw new IllegalStateException("unknown delete " + kind);
        }
        // A null key is bound as SQL NULL, and since `= NULL` matches no row, such a delete
        // removes nothing.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
    }
}
