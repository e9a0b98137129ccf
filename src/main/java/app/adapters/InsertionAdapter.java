/*
 * Builds and binds Room insert statements for three tables, picked by kind. With INSERT OR
 * REPLACE, a row whose primary key already exists overwrites the old row instead of failing. bind
 * casts the entity to the model that kind names and binds the columns in the order the SQL lists
 * them.
 */
package app.adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;
import com.zalvifen.fileviewer.reader.data.model.RecentFile;
import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule;

/**
 * The DAOs' insert statements (insert or replace by primary key). kind: 1 favorite, 2
 * folder_rule, 3 recent.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    /**
     * kind is not checked here; a value outside 1 to 3 throws IllegalStateException only when Room
     * first builds or binds the statement.
     */
    public InsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `favorite` (`path`,`time`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `folder_rule` (`path`) VALUES (?)";
            case 3:
                return "INSERT OR REPLACE INTO `recent` (`path`,`time`) VALUES (?,?)";
            default:
                throw new IllegalStateException("unknown insert " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1: {
                FavoriteFile favorite = (FavoriteFile) entity;
                // Parameter indexes are 1-based and follow the column list: path is 1 and time is
                // 2, as in the favorite and recent queries.
                statement.bindString(1, favorite.getPath());
                statement.bindLong(2, favorite.getTime());
                return;
            }
            case 2:
                statement.bindString(1, ((FolderRule) entity).getPath());
                return;
            case 3: {
                RecentFile recent = (RecentFile) entity;
                statement.bindString(1, recent.getPath());
                statement.bindLong(2, recent.getTime());
                return;
            }
            default:
                throw new IllegalStateException("unknown insert " + kind);
        }
    }
}
