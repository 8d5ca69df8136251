/*
 * Shared delete statement that removes every trashfile row whose trashPath equals the single bound
 * argument; TrashFileDao_Impl$6 acquires, binds and releases it.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TrashFileDao_Impl$5 extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM trashfile WHERE trashPath = ?";
    }

    public TrashFileDao_Impl$5(RoomDatabase __db) {
        super(__db);
    }
}
