/*
 * Builds the open helper for a version-4 database with two tables, session and repo_cache. Each
 * table has a text primary key, further text columns and an integer timestamp. When the file is
 * opened, the helper either creates the tables and stamps the identity hash, or checks the stored
 * hash and validates each table's columns. onOpen then records the database and starts the
 * invalidation tracker on both tables. The two DAOs are made lazily and kept for the life of this
 * object, and clearAllTables empties both tables and compacts the file.
 */
package com.melvonix.android.timeselfcare.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of MyDb, in the form Room generates: the session and repo_cache tables of
 * version 4, checked against the entities when the database opens.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDb_Impl extends MyDb {
  // Written into room_master_table when the tables are created, and compared with the stored value
  // when an existing file opens. A mismatch stops the open, so the schema and this value must
  // change together.
  private static final String IDENTITY_HASH = "6f1d2c9a4b7e3f8a0c5d1e2b3a4f5c6d";

  // volatile so that the unlocked null check in the getter sees a DAO fully built by another
  // thread.
  private volatile SessionDao _sessionDao;

  private volatile RepoCacheDao _repoCacheDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 4 is the schema version; a file at another version goes through the configured migrations
    // or, where allowed, the destructive path in dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`sessionId` TEXT NOT NULL, `username` TEXT NOT NULL, `response` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        // act alone is the primary key, so only one repo_cache row can exist per act value,
        // whatever its user, account or service.
        db.execSQL("CREATE TABLE IF NOT EXISTS `repo_cache` (`act` TEXT NOT NULL, `user` TEXT NOT NULL, `accNo` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `response` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`act`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used on the destructive path: both tables are dropped and each registered callback is
        // told, after which createAllTables rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `repo_cache`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // onOpen can already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each entry gives the name, SQL type, not-null flag and primary-key position, where 1
        // marks the key column and 0 the rest. These entries must match what createAllTables
        // builds, or opening fails.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(4);
        _columnsSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSession = new TableInfo("session", _columnsSession,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSession = TableInfo.read(db, "session");
        // The first table that differs ends the check with a message holding the expected and
        // found definitions; repo_cache is read only when session matched.
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(com.melvonix.android.timeselfcare.database.SessionRec).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, TableInfo.Column> _columnsRepoCache = new HashMap<String, TableInfo.Column>(6);
        _columnsRepoCache.put("act", new TableInfo.Column("act", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepoCache.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepoCache.put("accNo", new TableInfo.Column("accNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepoCache.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepoCache.put("response", new TableInfo.Column("response", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepoCache.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRepoCache = new TableInfo("repo_cache", _columnsRepoCache,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRepoCache = TableInfo.read(db, "repo_cache");
        if (!_infoRepoCache.equals(_existingRepoCache)) {
          return new RoomOpenHelper.ValidationResult(false, "repo_cache(com.melvonix.android.timeselfcare.database.RepoCacheRec).\n"
                  + " Expected:\n" + _infoRepoCache + "\n"
                  + " Found:\n" + _existingRepoCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed; with no views or shadow tables the extra maps stay
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session", "repo_cache");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `repo_cache`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally so that a failed delete still releases it; the
      // checkpoint then writes the log back into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM can't run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepoCacheDao.class, RepoCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public SessionDao SessionDao() {
    // Double-checked: the fast path reads the volatile field without locking, and the lock guards
    // only the first construction, so one instance is shared.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized (this) {
        if (_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public RepoCacheDao RepoCacheDao() {
    // Same lazy, once-only construction as SessionDao, using the same lock on this database.
    if (_repoCacheDao != null) {
      return _repoCacheDao;
    } else {
      synchronized (this) {
        if (_repoCacheDao == null) {
          _repoCacheDao = new RepoCacheDao_Impl(this);
        }
        return _repoCacheDao;
      }
    }
  }
}
