/*
 * Room deletion adapter that removes TrashFile rows matching both the entity's filePath and its
 * trashPath; the remaining fields play no part.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.TrashFile;

class TrashFileDao_Impl$3 extends EntityDeletionOrUpdateAdapter<TrashFile> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `TrashFile` WHERE `filePath` = ? AND `trashPath` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, TrashFile entity) {
        // Both values must match; if either is null it binds NULL, and an `= NULL` test is never
        // true, so no row is deleted.
        if (entity.getFilePath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getFilePath());
        }
        if (entity.getTrashPath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTrashPath());
        }
    }

    public TrashFileDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
