/*
 * Callable that deletes TrashFile rows by trashPath through the DAO's shared prepared statement,
 * inside a transaction, and returns how many rows were removed.
 */
package com.pelvivik.readpdf.data.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class TrashFileDao_Impl$6 implements Callable<Integer> {
    public final TrashFileDao_Impl dao;
    public final String trashPath;

    public TrashFileDao_Impl$6(TrashFileDao_Impl dao, String trashPath) {
        this.dao = dao;
        this.trashPath = trashPath;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        // The argument is bound before the transaction opens; a null trashPath binds NULL and so
        // deletes nothing.
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteByTrashPath.acquire();
        if (this.trashPath == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.trashPath);
        }
        this.dao.__db.beginTransaction();
        try {
            // executeUpdateDelete() returns the count of deleted rows, 0 when no trashPath
            // matches.
            Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
            this.dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // This runs on every path, so the statement taken from acquire() is handed back through release()
            // even when executeUpdateDelete() throws.
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteByTrashPath.release(_stmt);
        }
    }
}
