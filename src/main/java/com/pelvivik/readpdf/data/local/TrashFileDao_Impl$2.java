/*
 * Room insertion adapter for TrashFile that binds the same seven columns as the REPLACE adapter
 * but uses INSERT OR ABORT, so a uniqueness clash fails the statement and the existing row stays.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.TrashFile;

class TrashFileDao_Impl$2 extends EntityInsertionAdapter<TrashFile> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // ABORT rolls back only this statement on a constraint violation and reports the error,
        // which Android raises as an SQLiteConstraintException.
        return "INSERT OR ABORT INTO `TrashFile` (`name`,`filePath`,`trashPath`,`lastModified`,`size`,`mineType`,`deleteTime`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1–7 must track the column list in createQuery(). The three long columns are bound without a
     * null check.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, TrashFile entity) {
        // Nullable strings bind SQL NULL when absent; bindString is never handed a null.
        if (entity.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getName());
        }
        if (entity.getFilePath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getFilePath());
        }
        if (entity.getTrashPath() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTrashPath());
        }
        statement.bindLong(4, entity.getLastModified());
        statement.bindLong(5, entity.getSize());
        if (entity.getMineType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getMineType());
        }
        // deleteTime fills position 7, the last column in the list.
        statement.bindLong(7, entity.getDeleteTime());
    }

    public TrashFileDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
