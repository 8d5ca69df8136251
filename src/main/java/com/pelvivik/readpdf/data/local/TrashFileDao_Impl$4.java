package com.pelvivik.readpdf.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.TrashFile;

/**
 * UPDATE OR ABORT over all seven columns, keyed by filePath and trashPath. A constraint clash
 * fails the statement.
 */
class TrashFileDao_Impl$4 extends EntityDeletionOrUpdateAdapter<TrashFile> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String b() {
        return "UPDATE OR ABORT `TrashFile` SET `name` = ?,`filePath` = ?,`trashPath` = ?,`lastModified` = ?,`size` = ?,`mineType` = ?,`deleteTime` = ? WHERE `filePath` = ? AND `trashPath` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void d(SupportSQLiteStatement statement, TrashFile entity) {
        if (entity.getName() == null) {
            statement.K0(1);
        } else {
            statement.p0(1, entity.getName());
        }
        if (entity.getFilePath() == null) {
            statement.K0(2);
        } else {
            statement.p0(2, entity.getFilePath());
        }
        if (entity.getTrashPath() == null) {
            statement.K0(3);
        } else {
            statement.p0(3, entity.getTrashPath());
        }
        statement.v0(4, entity.getLastModified());
        statement.v0(5, entity.getSize());
        if (entity.getMineType() == null) {
            statement.K0(6);
        } else {
            statement.p0(6, entity.getMineType());
        }
        statement.v0(7, entity.getDeleteTime());
        // Positions 8 and 9 feed the WHERE and read the same getters as 2 and 3. The SET therefore
        // writes back the key it matched, so this update never moves a row to a new path. A null
        // in either key field matches no row.
        if (entity.getFilePath() == null) {
            statement.K0(8);
        } else {
            statement.p0(8, entity.getFilePath());
        }
        if (entity.getTrashPath() == null) {
            statement.K0(9);
        } else {
            statement.p0(9, entity.getTrashPath());
        }
    }

    public TrashFileDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
