package com.pelvivik.readpdf.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.CloudAccount;

/**
 * UPDATE OR ABORT: a constraint clash fails the statement rather than replacing rows.
 */
class CloudAccountDao_Impl$4 extends EntityDeletionOrUpdateAdapter<CloudAccount> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String b() {
        return "UPDATE OR ABORT `CloudAccount` SET `email` = ?,`name` = ?,`time` = ?,`remark` = ? WHERE `email` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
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
        statement.v0(3, entity.getTime());
        if (entity.getRemark() == null) {
            statement.K0(4);
        } else {
            statement.p0(4, entity.getRemark());
        }
        // Position 5 feeds the WHERE and reads the same getter as position 1. The SET therefore
        // writes back the email it matched, and a changed email reaches no row.
        if (entity.getEmail() == null) {
            statement.K0(5);
        } else {
            statement.p0(5, entity.getEmail());
        }
    }

    public CloudAccountDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
