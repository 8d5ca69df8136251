/*
 * Room insertion adapter for CloudAccount that writes all four columns with INSERT OR REPLACE, so
 * a row that clashes with an existing one on a uniqueness constraint replaces it instead of
 * failing.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.CloudAccount;

class CloudAccountDao_Impl$1 extends EntityInsertionAdapter<CloudAccount> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // Under SQLite's REPLACE rule the conflicting row is deleted before the new one goes in,
        // so no conflict error reaches the caller.
        return "INSERT OR REPLACE INTO `CloudAccount` (`email`,`name`,`time`,`remark`) VALUES (?,?,?,?)";
    }

    /**
     * Positions 1–4 follow the column list in createQuery(). Changing one without the other puts values into
     * the wrong columns.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, CloudAccount entity) {
        if (entity.getEmail() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getEmail());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        // time is a primitive long, so it is always bound as a number and never as NULL.
        statement.bindLong(3, entity.getTime());
        if (entity.getRemark() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getRemark());
        }
    }

    public CloudAccountDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
