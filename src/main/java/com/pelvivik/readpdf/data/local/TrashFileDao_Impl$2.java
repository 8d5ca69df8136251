package com.pelvivik.readpdf.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.TrashFile;

/**
 * Same column list and bindings as TrashFileDao_Impl$1, but INSERT OR ABORT makes a clashing row
 * fail the statement instead of replacing it.
 */
class TrashFileDao_Impl$2 extends EntityInsertionAdapter<TrashFile> {
    @Override // androidx.room.EntityInsertionAdapter
    public String b() {
        return "INSERT OR ABORT INTO `TrashFile` (`name`,`filePath`,`trashPath`,`lastModified`,`size`,`mineType`,`deleteTime`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1–7 must track the column list in b(). The three long columns are bound without a
     * null check.
     */
    @Override // androidx.room.EntityInsertionAdapter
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
    }

    public TrashFileDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
