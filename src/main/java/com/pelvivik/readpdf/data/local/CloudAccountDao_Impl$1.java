package com.pelvivik.readpdf.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.CloudAccount;

/**
 * Binds a CloudAccount to the INSERT OR REPLACE statement held in the DAO's insertion field.
 */
class CloudAccountDao_Impl$1 extends EntityInsertionAdapter<CloudAccount> {
    @Override // androidx.room.EntityInsertionAdapter
    public String b() {
        return "INSERT OR REPLACE INTO `CloudAccount` (`email`,`name`,`time`,`remark`) VALUES (?,?,?,?)";
    }

    /**
     * Positions 1–4 follow the column list in b(). Changing one without the other puts values into
     * the wrong columns.
     */
    @Override // androidx.room.EntityInsertionAdapter
    public void d(SupportSQLiteStatement statement, CloudAccount entity) {
        if (entity.getEmail() == null) {
            statement.K0(1);
        } else {
            statement.p0(1, entity.getEmail());
        }
        if (entity.getName() == null) {
            statement.K0(2);
        } else {
            statement.p0(2, entity.getName());
        }
        // time is a primitive long, so it has no null branch.
        statement.v0(3, entity.getTime());
        if (entity.getRemark() == null) {
            statement.K0(4);
        } else {
            statement.p0(4, entity.getRemark());
        }
    }

    public CloudAccountDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
