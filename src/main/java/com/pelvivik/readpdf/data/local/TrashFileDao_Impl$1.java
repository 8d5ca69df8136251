/*
 * Room insertion adapter for TrashFile that writes all seven columns with INSERT OR REPLACE, so a
 * row that clashes on a uniqueness constraint is replaced rather than causing a failure.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.TrashFile;

class TrashFileDao_Impl$1 extends EntityInsertionAdapter<TrashFile> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // The column is spelled mineType here and in the other statements that write or read it,
        // so a rename has to change all of them together.
        return "INSERT OR REPLACE INTO `TrashFile` (`name`,`filePath`,`trashPath`,`lastModified`,`size`,`mineType`,`deleteTime`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1–7 follow the column list in createQuery(). Reordering either side shifts values into the
     * wrong columns. lastModified, size and deleteTime are primitive longs with no null branch.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, TrashFile entity) {
        // Each nullable string column binds NULL when its getter returns null, so bindString is
        // never handed a null.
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
        // deleteTime goes last, matching the final column in createQuery().
        statement.bindLong(7, entity.getDeleteTime());
    }

    public TrashFileDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
