/*
 * Binds the abstract database to SQLite. createOpenHelper wraps an OpenCallback in a
 * RoomOpenHelper and passes it to the configured helper factory. As the helper opens the file, the
 * callback creates, drops, validates and attaches the schema. The four DAO getters each build
 * their DAO once, lazily, and share it afterwards. The tables favorite, recent, folder_rule and
 * doc are named in clearAllTables, createInvalidationTracker and dropAllTables, so those three
 * lists have to stay in step with the statements in DatabaseMigrations.
 */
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import app.util.CommonUtilsKt;

import dao.DatabaseMigrations;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs. Because the field is volatile, the
  // getter's unlocked null check only sees a DAO that another thread has fully built.
  public volatile FileRecordDao _fileRecordDao;

  public volatile FavoriteDao _favoriteDao;

  public volatile BookmarkDao _bookmarkDao;

  public volatile RecentFileDao _recentFileDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(this, 2, 1),
        "d48bdfdb667f67f71da0b407f4e96aba", "10afc869c3a7f4b647a7ab4468e934e1");
    final Context _context = config.context;
    CommonUtilsKt.checkNotNullParameter(_context, "context");
    final String _name = config.name;
    final Configuration _sqliteConfig = new Configuration(_context, _name, _openCallback, false, false);
    // The factory from the builder configuration chooses the SQLite implementation behind the
    // helper. This method only supplies the context, name and callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room rejects calls from the main thread here because clearing the tables blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, if a
      // statement fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `recent`");
      _db.execSQL("DELETE FROM `folder_rule`");
      _db.execSQL("DELETE FROM `doc`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves the write-ahead log back into the main
      // file so the following VACUUM can shrink it. The cursor is closed at once because only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped when an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. Only the four tables listed
    // are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","recent","folder_rule","doc");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is mapped to an empty list, meaning none of them needs a type converter supplied at
    // build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileRecordDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentFileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // The set is empty: no auto-migration specs are needed, and getAutoMigrations below returns an
    // empty list.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  // This uses double-checked locking. The fast path returns the cached DAO without locking, and
  // the second null check inside the lock stops two threads that both saw null from building two
  // instances. The other three getters follow the same pattern and lock on the same database
  // object.
  @Override
  public FileRecordDao fileRecordDao() {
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
  public FavoriteDao favoriteDao() {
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
  public BookmarkDao bookmarkDao() {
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
  public RecentFileDao recentFileDao() {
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

  /**
   * The open helper's delegate: creates the schema of the given version (DatabaseMigrations
   * holds its statements), drops it on a destructive migration, and attaches the opened database
   * to this instance. id names the database it serves (1: this one).
   */
  static final class OpenCallback extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;
    private final int id;

    /**
     * RoomOpenHelper compares the version passed to super with the file's stored version to choose
     * between creating, migrating or simply opening.
     */
    OpenCallback(AppDatabase_Impl database, int version, int id) {
      super(version);
      this.database = database;
      this.id = id;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
      // Schema creation comes entirely from DatabaseMigrations.CREATE_TABLES. onValidateSchema
      // checks against the same class, so both must describe the same schema.
      for (String statement : DatabaseMigrations.CREATE_TABLES) {
        db.execSQL(statement);
      }
      // The master table keeps the identity in a single row with id 42, and INSERT OR REPLACE
      // overwrites that row rather than adding another. The value must equal the first string
      // given to RoomOpenHelper in createOpenHelper, or the next open reports an identity
      // mismatch.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd48bdfdb667f67f71da0b407f4e96aba')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `favorite`");
      db.execSQL("DROP TABLE IF EXISTS `recent`");
      db.execSQL("DROP TABLE IF EXISTS `folder_rule`");
      db.execSQL("DROP TABLE IF EXISTS `doc`");
      // The tables are dropped first, then each registered callback is told about the destructive
      // migration. mCallbacks can be null, so each callback loop in this class is guarded.
      if (database.mCallbacks != null) {
        for (androidx.room.RoomDatabase.Callback callback : database.mCallbacks) {
          callback.onDestructiveMigration(db);
        }
      }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
      if (database.mCallbacks != null) {
        for (androidx.room.RoomDatabase.Callback callback : database.mCallbacks) {
          callback.onCreate(db);
        }
      }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
      // mDatabase is set before the invalidation tracker is initialised and before the callbacks
      // run, so both work against the connection that was just opened.
      database.mDatabase = db;
      database.internalInitInvalidationTracker(db);
      if (database.mCallbacks != null) {
        for (androidx.room.RoomDatabase.Callback callback : database.mCallbacks) {
          callback.onOpen(db);
        }
      }
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
      // Any FTS sync triggers are removed before migrations alter the tables.
      DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
      // missingColumns returns null when the opened file matches the schema. Otherwise its text
      // names what is absent, and the failed result makes the helper refuse to open the database.
      String missing = DatabaseMigrations.missingColumns(db);
      if (missing != null) {
        return new RoomOpenHelper.ValidationResult(false, "Migration didn't properly handle: " + missing);
      }
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }
}
