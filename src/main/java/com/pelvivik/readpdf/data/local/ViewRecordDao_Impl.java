/*
 * Keeps one ViewRecord per path, with the time it was last inserted or updated. Each write uses an
 * adapter built in the constructor and runs inside its own transaction, which commits only if the
 * adapter returns. Both queries go through read, which owns the cursor and the query object, so
 * getAll and findByPath do not close or release them themselves.
 */
package com.pelvivik.readpdf.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.ViewRecord;

import java.util.ArrayList;

/**
 * Room DAO for ViewRecord rows, keyed by path.
 */
public final class ViewRecordDao_Impl implements ViewRecordDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ViewRecord> __insertionAdapterOfViewRecord;

  public final EntityDeletionOrUpdateAdapter<ViewRecord> __deletionAdapterOfViewRecord;

  public final EntityDeletionOrUpdateAdapter<ViewRecord> __updateAdapterOfViewRecord;

  public ViewRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewRecord = new EntityInsertionAdapter<ViewRecord>(__db) {
      @Override
      public String createQuery() {
        // Because path is the key, inserting a path that already has a row replaces that row,
        // which refreshes its insertOrUpdateTime.
        return "INSERT OR REPLACE INTO `ViewRecord` (`path`,`insertOrUpdateTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViewRecord entity) {
        statement.bindString(1, entity.getPath());
        statement.bindLong(2, entity.getInsertOrUpdateTime());
      }
    };
    this.__deletionAdapterOfViewRecord = new EntityDeletionOrUpdateAdapter<ViewRecord>(__db) {
      @Override
      public String createQuery() {
        // Matches by path only; the entity's time is ignored.
        return "DELETE FROM `ViewRecord` WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViewRecord entity) {
        statement.bindString(1, entity.getPath());
      }
    };
    this.__updateAdapterOfViewRecord = new EntityDeletionOrUpdateAdapter<ViewRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ViewRecord` SET `path` = ?,`insertOrUpdateTime` = ? WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViewRecord entity) {
        statement.bindString(1, entity.getPath());
        statement.bindLong(2, entity.getInsertOrUpdateTime());
        // Positions 1 and 3 take the same path, so only the time changes. For example, path
        // "/a.pdf" with time 5 sets time 5 on that row, or changes 0 rows if no record has that
        // path.
        statement.bindString(3, entity.getPath());
      }
    };
  }

  @Override
  public long insert(final ViewRecord entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfViewRecord.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      // Reached only when the adapter returns; an exception skips setTransactionSuccessful, and
      // endTransaction then rolls back.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ViewRecord entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfViewRecord.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ViewRecord entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __deletionAdapterOfViewRecord.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<ViewRecord> getAll() {
    // No arguments to bind; rows come newest first, and read releases the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from ViewRecord order by insertOrUpdateTime desc", 0);
    return read(_statement);
  }

  /**
   * Null when no record exists for the path.
   */
  @Override
  public ViewRecord findByPath(final String path) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from ViewRecord where path=?", 1);
    _statement.bindString(1, path);
    final ArrayList<ViewRecord> _result = read(_statement);
    // path is the key, so the list holds at most one element and get(0) is the whole result.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Runs the query and maps every row; closes the cursor and releases the query.
   */
  private ArrayList<ViewRecord> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are resolved by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertOrUpdateTime");
      final ArrayList<ViewRecord> _result = new ArrayList<ViewRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ViewRecord(_cursor.getString(_cursorIndexOfPath), _cursor.getLong(_cursorIndexOfTime)));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query is returned to Room's
      // pool on every way out.
      _cursor.close();
      _statement.release();
    }
  }
}
