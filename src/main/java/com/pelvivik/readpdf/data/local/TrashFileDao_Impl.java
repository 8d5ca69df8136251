/*
 * Runs TrashFile reads and writes on the given Room database. insert, delete and update are
 * blocking calls that each wrap one adapter call in a transaction. deleteById and deleteByPath are
 * suspending: each hands a Callable to CoroutinesRoom.execute, which runs it and resumes the
 * continuation with its result. The database, adapters and shared delete statement live in final
 * fields used by all calls.
 */
package com.pelvivik.readpdf.data.local;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.pelvivik.readpdf.data.entity.TrashFile;

import kotlin.coroutines.Continuation;

public final class TrashFileDao_Impl implements TrashFileDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TrashFile> __insertionAdapterOfTrashFile;

  public final EntityDeletionOrUpdateAdapter<TrashFile> __deletionAdapterOfTrashFile;

  public final EntityDeletionOrUpdateAdapter<TrashFile> __updateAdapterOfTrashFile;

  /**
   * Reusable DELETE by trashPath, used by the Callable that deleteByPath builds.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByTrashPath;

  public TrashFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrashFile = new TrashFileDao_Impl$1(__db);
    new TrashFileDao_Impl$2(__db);
    this.__deletionAdapterOfTrashFile = new TrashFileDao_Impl$3(__db);
    this.__updateAdapterOfTrashFile = new TrashFileDao_Impl$4(__db);
    this.__preparedStmtOfDeleteByTrashPath = new TrashFileDao_Impl$5(__db);
  }

  @Override
  public long insert(final TrashFile entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTrashFile.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TrashFile info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, matched on filePath and trashPath.
      final int _result = __deletionAdapterOfTrashFile.handle(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on filePath and trashPath together and rewrites the other columns.
   */
  @Override
  public int update(final TrashFile info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfTrashFile.handle(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteById(final String trashPath, final Continuation<? super TrashFile> continuation) {
    // This only reads: it selects by trashPath, and the result is the first matching TrashFile, or
    // null if none.
    final String _sql = "SELECT * FROM trashfile WHERE trashPath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (trashPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trashPath);
    }
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read outside a transaction; the Callable releases _statement when it
    // finishes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new TrashFileDao_Impl$8(this, _statement), continuation);
  }

  @Override
  public Object deleteByPath(final String path, final Continuation<? super Integer> continuation) {
    // true runs the Callable in a transaction context, and the Callable also opens its own
    // transaction around the delete.
    return CoroutinesRoom.execute(__db, true, new TrashFileDao_Impl$6(this, path), continuation);
  }
}
