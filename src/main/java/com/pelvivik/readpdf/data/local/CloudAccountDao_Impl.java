/*
 * Runs CloudAccount reads and writes against the Room database passed in. The constructor builds
 * the adapters that insert, delete and update hand their entity to, each inside its own
 * transaction, and getAll maps every row of a time-descending SELECT into a new CloudAccount. The
 * database and adapters sit in final fields shared by all calls on this DAO.
 */
package com.pelvivik.readpdf.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pelvivik.readpdf.data.entity.CloudAccount;

import java.util.ArrayList;

/**
 * Room DAO for CloudAccount rows. Each write method wraps one adapter call between beginTransaction
 * and endTransaction, and setTransactionSuccessful runs only when that call returns without throwing.
 */
public final class CloudAccountDao_Impl implements CloudAccountDao {
  /**
   * Every method runs its statements through this database; the adapters are bound to it in the
   * constructor.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so insert() overwrites a clashing row instead of failing.
   */
  public final EntityInsertionAdapter<CloudAccount> __insertionAdapterOfCloudAccount;

  public final EntityDeletionOrUpdateAdapter<CloudAccount> __deletionAdapterOfCloudAccount;

  /**
   * Matches by email and rewrites all four columns.
   */
  public final EntityDeletionOrUpdateAdapter<CloudAccount> __updateAdapterOfCloudAccount;

  public CloudAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloudAccount = new CloudAccountDao_Impl$1(__db);
    new CloudAccountDao_Impl$2(__db);
    this.__deletionAdapterOfCloudAccount = new CloudAccountDao_Impl$3(__db);
    this.__updateAdapterOfCloudAccount = new CloudAccountDao_Impl$4(__db);
  }

  @Override
  public long insert(final CloudAccount entity) {
    // Room checks, before the transaction opens, that this blocking call is not made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid SQLite reports for the inserted row.
      final long _result = __insertionAdapterOfCloudAccount.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // This runs on every path, so an exception from the adapter still reaches endTransaction after setTransactionSuccessful has
      // been skipped.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final CloudAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows removed, 0 when no row has this email.
      final int _result = __deletionAdapterOfCloudAccount.handle(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CloudAccount info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the count of rows changed; 0 means no row had this email, and nothing is inserted
      // in that case.
      final int _result = __updateAdapterOfCloudAccount.handle(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<CloudAccount> getAll() {
    // Largest time first: rows with times 100, 300, 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM CloudAccount order by time desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Sized to the row count up front; an empty table gives an empty list, not null.
      final ArrayList<CloudAccount> _result = new ArrayList<CloudAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudAccount _item;
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item = new CloudAccount(_tmpEmail,_tmpName,_tmpTime,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run even if mapping throws, so the
      // RoomSQLiteQuery taken from acquire() is always handed back.
      _cursor.close();
      _statement.release();
    }
  }
}
