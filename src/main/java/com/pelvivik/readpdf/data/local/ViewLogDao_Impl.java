/*
 * Stores and reads ViewLog rows through three statement adapters built once in the constructor,
 * plus one raw query. Insert, update and delete each run their adapter inside a transaction of
 * their own, which commits only when the adapter returns. An exception skips
 * setTransactionSuccessful, so endTransaction rolls the write back. Insert and update share
 * bindColumns, so positions 2 to 7 mean the same fields in both statements. getLogsByPath maps
 * each cursor row back to a ViewLog by column name.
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

import com.pelvivik.readpdf.data.entity.ViewLog;

import java.util.ArrayList;

/**
 * Room DAO for ViewLog rows. id is the autoincrement key: an id of 0 inserts a new row.
 */
public final class ViewLogDao_Impl implements ViewLogDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ViewLog> __insertionAdapterOfViewLog;

  public final EntityDeletionOrUpdateAdapter<ViewLog> __deletionAdapterOfViewLog;

  public final EntityDeletionOrUpdateAdapter<ViewLog> __updateAdapterOfViewLog;

  public ViewLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewLog = new EntityInsertionAdapter<ViewLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns the next key; any other
        // id that already has a row gets that row replaced whole by INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `ViewLog` (`id`,`path`,`name`,`size`,`lastModified`,`mimeType`,`insertOrUpdateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViewLog entity) {
        // Example: id 0 binds 0 and nullif gives NULL, so a new row is made; id 7 overwrites row 7
        // if it exists, else inserts a row with key 7.
        statement.bindLong(1, entity.getId());
        bindColumns(statement, entity);
      }
    };
    this.__deletionAdapterOfViewLog = new EntityDeletionOrUpdateAdapter<ViewLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ViewLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViewLog entity) {
        // Only the id is bound, so deletion matches by key and ignores the entity's other fields.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfViewLog = new EntityDeletionOrUpdateAdapter<ViewLog>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ViewLog` SET `id` = ?,`path` = ?,`name` = ?,`size` = ?,`lastModified` = ?,`mimeType` = ?,`insertOrUpdateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ViewLog entity) {
        statement.bindLong(1, entity.getId());
        bindColumns(statement, entity);
        // Position 8 is the WHERE key and takes the same id as position 1, so the row keeps its
        // id; an id with no row changes nothing.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  /**
   * Binds the columns after id, at positions 2 to 7.
   */
  static void bindColumns(SupportSQLiteStatement statement, ViewLog entity) {
    // These positions follow both the insert column list and the update SET list, so reordering a
    // bind here puts a field in the wrong column in both statements.
    statement.bindString(2, entity.getPath());
    statement.bindString(3, entity.getName());
    statement.bindLong(4, entity.getSize());
    statement.bindLong(5, entity.getLastModified());
    statement.bindString(6, entity.getMimeType());
    statement.bindLong(7, entity.getInsertOrUpdateTime());
  }

  /**
   * Returns the new row's id.
   */
  @Override
  public long insert(final ViewLog entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfViewLog.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ViewLog entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has this id.
      final int _result = __updateAdapterOfViewLog.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ViewLog entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __deletionAdapterOfViewLog.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<ViewLog> getLogsByPath(final String path) {
    // path is not the key, so one path can have many rows; they come back newest
    // insertOrUpdateTime first.
    final String _sql = "Select * from ViewLog where path=? order by insertOrUpdateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, path);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indices are looked up by name once and throw if a column is missing, so the column order
      // of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertOrUpdateTime");
      // An empty result yields an empty list, not null.
      final ArrayList<ViewLog> _result = new ArrayList<ViewLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ViewLog(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPath),
            _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfSize),
            _cursor.getLong(_cursorIndexOfLastModified), _cursor.getString(_cursorIndexOfMimeType),
            _cursor.getLong(_cursorIndexOfTime)));
      }
      return _result;
    } finally {
      // Runs even if mapping throws; the query goes back to Room's pool and must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
