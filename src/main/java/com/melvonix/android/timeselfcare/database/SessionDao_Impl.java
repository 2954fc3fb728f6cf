/*
 * Stores and reads login session rows in the `Session` table through Room, with one method per
 * query: insert, update, two deletes and two single-row reads. The constructor builds the insert
 * and update adapters and the two reusable delete statements once, and the write methods borrow
 * them against the same RoomDatabase. Each write runs inside its own begin, mark-successful, end
 * transaction, so a throw before setTransactionSuccessful rolls the change back. The reads take a
 * pooled query, map at most one cursor row into a SessionRec and return null when no row matches.
 */
package com.melvonix.android.timeselfcare.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl extends SessionDao {
  // Database that every statement and transaction here runs against; the adapters below are built
  // on the same instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionRec> __insertionAdapterOfSessionRec;

  private final EntityDeletionOrUpdateAdapter<SessionRec> __updateAdapterOfSessionRec;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllSession;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSession;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionRec = new EntityInsertionAdapter<SessionRec>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is overwritten instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `Session` (`timestamp`,`username`,`sessionId`,`response`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionRec value) {
        // Slots follow the column order of the INSERT above: timestamp, username, sessionId,
        // response. A null string becomes SQL NULL rather than a thrown error.
        stmt.bindLong(1, value.getTimestamp());
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.sessionId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sessionId);
        }
        if (value.response == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.response);
        }
      }
    };
    this.__updateAdapterOfSessionRec = new EntityDeletionOrUpdateAdapter<SessionRec>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash undo this statement and raise an error instead of
        // replacing a row.
        return "UPDATE OR ABORT `Session` SET `timestamp` = ?,`username` = ?,`sessionId` = ?,`response` = ? WHERE `username` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionRec value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.username == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.username);
        }
        if (value.sessionId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sessionId);
        }
        if (value.response == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.response);
        }
        // username is bound twice, once as the new value in slot 2 and once as the WHERE key in
        // slot 5, so a record rewrites the row that has its own username. A null username matches
        // no row, because `= NULL` is never true in SQL.
        if (value.username == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.username);
        }
      }
    };
    this.__preparedStmtOfRemoveAllSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower-case `session` still reaches the `Session` table because SQLite table names are
        // case-insensitive. There is no WHERE clause, so every row is removed.
        final String _query = "delete from session";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from session where username=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SessionRec rec) {
    // Blocking write, so it must not run inside a suspending transaction; the assert checks that
    // before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionRec.insert(rec);
      // Reached only if the insert did not throw; endTransaction in finally then commits, and
      // otherwise rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SessionRec rec) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE. A record whose username has no row changes nothing and
      // raises no error.
      __updateAdapterOfSessionRec.handle(rec);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllSession() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The finally block hands it back after the transaction
    // ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllSession.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllSession.release(_stmt);
    }
  }

  @Override
  public void removeSession(final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSession.acquire();
    int _argIndex = 1;
    // A null username binds NULL, and `username = NULL` matches nothing, so the delete then
    // removes no rows.
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSession.release(_stmt);
    }
  }

  @Override
  public SessionRec getLastSession() {
    // The columns are listed in a fixed order, so the mapping below reads them by positions 0 to
    // 3. Sorting by timestamp descending with limit 1 picks the newest session, and an empty table
    // yields no row and a null result.
    final String _sql = "select `session`.`timestamp` AS `timestamp`, `session`.`username` AS `username`, `session`.`sessionId` AS `sessionId`, `session`.`response` AS `response` from session order by timestamp desc limit 1";
    // Pooled query with zero bind arguments; it is released in finally so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SessionRec _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionRec();
        _result.setTimestamp(_cursor.getLong(0));
        if (_cursor.isNull(1)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _result.sessionId = null;
        } else {
          _result.sessionId = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _result.response = null;
        } else {
          _result.response = _cursor.getString(3);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionRec getSession(final String username, final String sessionId) {
    // select * gives no fixed column order, so the indexes below are looked up by name.
    // getColumnIndexOrThrow fails if a column is absent.
    final String _sql = "select * from session where username=? and sessionId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // Both values must match. A null for either one binds NULL, which no row equals, so the method
    // then returns null.
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final SessionRec _result;
      if(_cursor.moveToFirst()) {
        _result = new SessionRec();
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.username = null;
        } else {
          _result.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _result.sessionId = null;
        } else {
          _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _result.response = null;
        } else {
          _result.response = _cursor.getString(_cursorIndexOfResponse);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to long or String and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
