/*
 * Room insertion adapter for CloudAccount that binds the same four columns as the REPLACE adapter
 * but uses INSERT OR ABORT, so a uniqueness clash fails the statement and leaves the existing row
 * untouched.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.CloudAccount;

class CloudAccountDao_Impl$2 extends EntityInsertionAdapter<CloudAccount> {
    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // With ABORT, SQLite undoes only this statement on a constraint violation and reports the
        // error, which Android raises as an SQLiteConstraintException.
        return "INSERT OR ABORT INTO `CloudAccount` (`email`,`name`,`time`,`remark`) VALUES (?,?,?,?)";
    }

    /**
     * Positions 1–4 must stay in step with the column list in createQuery().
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
        // No null branch here because time is a primitive long.
        statement.bindLong(3, entity.getTime());
        if (entity.getRemark() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getRemark());
        }
    }

    public CloudAccountDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
