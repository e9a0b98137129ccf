/*
 * The abstract Room database that exposes four DAO accessors. AppDatabase_Impl supplies them and
 * builds each DAO once, on first use.
 */
package com.zalvifen.fileviewer.reader.data.database;

import app.data.dao.BookmarkDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FileRecordDao;
import app.data.dao.RecentFileDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract FileRecordDao fileRecordDao();
    public abstract FavoriteDao favoriteDao();
    public abstract BookmarkDao bookmarkDao();
    public abstract RecentFileDao recentFileDao();
}
