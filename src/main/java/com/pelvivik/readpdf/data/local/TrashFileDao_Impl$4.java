/*
 * Room update adapter that rewrites all seven TrashFile columns on the row found by filePath and
 * trashPath together, aborting the statement on a constraint clash.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.TrashFile;

class TrashFileDao_Impl$4 extends EntityDeletionOrUpdateAdapter<TrashFile> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "UPDATE OR ABORT `TrashFile` SET `name` = ?,`filePath` = ?,`trashPath` = ?,`lastModified` = ?,`size` = ?,`mineType` = ?,`deleteTime` = ? WHERE `filePath` = ? AND `trashPath` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, TrashFile entity) {
        // Positions 1–7 fill the SET list in createQuery() order; positions 8 and 9 fill the WHERE
        // clause.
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
        // The three long columns are primitives and bind without a null branch.
        statement.bindLong(4, entity.getLastModified());
        statement.bindLong(5, entity.getSize());
        if (entity.getMineType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getMineType());
        }
        statement.bindLong(7, entity.getDeleteTime());
        // filePath and trashPath are bound a second time as the match key, with the same values
        // just written in SET, so the key columns keep their values. A null in either one matches
        // no row.
        if (entity.getFilePath() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getFilePath());
        }
        if (entity.getTrashPath() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getTrashPath());
        }
    }

    public TrashFileDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
