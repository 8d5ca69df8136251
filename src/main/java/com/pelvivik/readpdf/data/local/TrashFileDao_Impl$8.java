/*
 * Callable that runs a prepared SELECT on trashfile and turns its first row, if there is one, into
 * a TrashFile. It releases the RoomSQLiteQuery it is given once it finishes, so that query must
 * not be used again after call() returns.
 */
package com.pelvivik.readpdf.data.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pelvivik.readpdf.data.entity.TrashFile;

import java.util.concurrent.Callable;

class TrashFileDao_Impl$8 implements Callable<TrashFile> {
    public final TrashFileDao_Impl dao;
    public final RoomSQLiteQuery query;

    public TrashFileDao_Impl$8(TrashFileDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public TrashFile call() {
        Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false);
        try {
            // Indexes are resolved by name once; a column missing from the result throws rather
            // than reading the wrong field.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            int _cursorIndexOfTrashPath = CursorUtil.getColumnIndexOrThrow(_cursor, "trashPath");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfMineType = CursorUtil.getColumnIndexOrThrow(_cursor, "mineType");
            int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
            // Stays null when the query matches nothing, so the caller gets null rather than an
            // exception.
            TrashFile _result = null;
            // Only the first row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpFilePath = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
                String _tmpTrashPath = _cursor.isNull(_cursorIndexOfTrashPath) ? null : _cursor.getString(_cursorIndexOfTrashPath);
                // The three long columns are read without a null check.
                long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                String _tmpMineType = _cursor.isNull(_cursorIndexOfMineType) ? null : _cursor.getString(_cursorIndexOfMineType);
                // Constructor arguments follow the column order name, filePath, trashPath,
                // lastModified, size, mineType, deleteTime.
                _result = new TrashFile(_tmpName, _tmpFilePath, _tmpTrashPath, _tmpLastModified, _tmpSize, _tmpMineType, _cursor.getLong(_cursorIndexOfDeleteTime));
            }
            return _result;
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
