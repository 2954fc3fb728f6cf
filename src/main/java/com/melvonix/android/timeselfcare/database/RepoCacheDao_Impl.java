/*
 * Keeps cached response strings in a SQLite table through Room, looked up by user and action, with
 * an optional account number. The constructor builds one insert adapter and one shared delete
 * statement on the same database, and insert and clearCache reuse them. Each getResponse call
 * binds its own pooled query and passes it to queryString, which reads one string and then frees
 * the cursor and the query. Every public method first asserts it is not running inside a
 * suspending transaction.
 */
package com.melvonix.android.timeselfcare.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the repo_cache table, in the form Room generates. Every write runs in its own
 * transaction, and reads return null when no row matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RepoCacheDao_Impl extends RepoCacheDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes with an existing key replaces that row
  // instead of failing; the entity defines which columns form the key.
  private final EntityInsertionAdapter<RepoCacheRec> __insertionAdapterOfRepoCacheRec;

  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  public RepoCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRepoCacheRec = new EntityInsertionAdapter<RepoCacheRec>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `repo_cache` (`act`,`user`,`accNo`,`serviceId`,`response`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RepoCacheRec value) {
        // Parameter indexes must match the column order in createQuery: act, user, accNo,
        // serviceId, response, timestamp.
        bindOrNull(stmt, 1, value.act);
        bindOrNull(stmt, 2, value.user);
        bindOrNull(stmt, 3, value.getAccNo());
        bindOrNull(stmt, 4, value.getServiceId());
        bindOrNull(stmt, 5, value.response);
        // timestamp is bound as a plain long with no null case, unlike the five string columns.
        stmt.bindLong(6, value.getTimestamp());
      }
    };
    // A single compiled DELETE with no WHERE clause empties the whole table; acquire and release
    // let repeated calls share it.
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM repo_cache";
        return _query;
      }
    };
  }

  // Binds SQL NULL for a null value and the text otherwise, so callers need no per-column null
  // check.
  private static void bindOrNull(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final RepoCacheRec rec) {
    __db.assertNotSuspendingTransaction();
    // Only setTransactionSuccessful before endTransaction commits; if the insert throws,
    // endTransaction runs without it and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRepoCacheRec.insert(rec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCache() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCache.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCache.release(_stmt);
    }
  }

  @Override
  public String getResponse(final String user, final String action) {
    final String _sql = "SELECT response FROM repo_cache WHERE user=? AND act=?";
    // The 2 is the bind-argument count and must equal the two placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindOrNull(_statement, 1, user);
    bindOrNull(_statement, 2, action);
    // A null user or action binds NULL, and user=NULL is never true in SQL, so such a call always
    // returns null.
    return queryString(_statement);
  }

  @Override
  public String getResponse(final String user, final String action, final String accNo) {
    final String _sql = "SELECT response FROM repo_cache WHERE user=? AND act=? AND accNo=?";
    // Three arguments for the three placeholders, including accNo.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bindOrNull(_statement, 1, user);
    bindOrNull(_statement, 2, action);
    bindOrNull(_statement, 3, accNo);
    return queryString(_statement);
  }

  // Same null handling as the other overload, but for pooled RoomSQLiteQuery objects instead of
  // compiled statements.
  private static void bindOrNull(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /** The first column of the first row, or null when there is no row or the value is NULL. */
  private String queryString(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, with no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; if two rows match, the second is ignored and the order between
      // them is SQLite's.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      // Closing and then releasing returns the query to Room's pool, so callers must not touch
      // _statement after this returns.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is immutable, so callers cannot add to it.
    return Collections.emptyList();
  }
}
