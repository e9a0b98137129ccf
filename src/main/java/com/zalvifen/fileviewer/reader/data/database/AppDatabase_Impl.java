package com.zalvifen.fileviewer.reader.data.database;

import android.content.Context;

import app.data.dao.BookmarkDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FileRecordDao;
import app.data.dao.RecentFileDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callback.OpenCallback;

import app.util.CommonUtilsKt;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import migration.Migration;

import sqlite.Configuration;
import sqlite.SupportSQLiteOpenHelper;

/**
 * Generated Room implementation that builds the open helper, the invalidation tracker and one DAO
 * of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile so that the unlocked null check in each getter sees a fully built
  // DAO published by another thread.
  public volatile FileRecordDao _fileRecordDao;

  public volatile FavoriteDao _favoriteDao;

  public volatile BookmarkDao _bookmarkDao;

  public volatile RecentFileDao _recentFileDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The callback and both identity strings go straight to RoomOpenHelper, which runs them when
    // the database is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(this, 2, 1),
        "d48bdfdb667f67f71da0b407f4e96aba", "10afc869c3a7f4b647a7ab4468e934e1");
    final Context _context = config.context;
    CommonUtilsKt.checkNotNullParameter(_context, "context");
    final String _name = config.name;
    // Opening depends only on the context, the name and the callback. A null context fails the
    // check above before any helper is created.
    final Configuration _sqliteConfig = new Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for these four tables. There are no shadow tables and no views,
    // so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","recent","folder_rule","doc");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs a type converter, so every entry is an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileRecordDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentFileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // There are no auto migrations, so the list is empty and the spec set above stays empty too.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public FileRecordDao getFileRecordDao() {
    // Double-checked lazy creation. The fast path skips the lock, and the second check under the
    // lock keeps two threads from each building a DAO. All four getters follow this pattern.
    if (_fileRecordDao != null) {
      return _fileRecordDao;
    } else {
      synchronized(this) {
        if(_fileRecordDao == null) {
          _fileRecordDao = new FileRecordDao(this);
        }
        return _fileRecordDao;
      }
    }
  }

  @Override
  public FavoriteDao getFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public BookmarkDao getBookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public RecentFileDao getRecentFileDao() {
    if (_recentFileDao != null) {
      return _recentFileDao;
    } else {
      synchronized(this) {
        if(_recentFileDao == null) {
          _recentFileDao = new RecentFileDao(this);
        }
        return _recentFileDao;
      }
    }
  }
}
