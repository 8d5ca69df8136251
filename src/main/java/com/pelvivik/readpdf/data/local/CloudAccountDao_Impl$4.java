/*
 * Room update adapter that rewrites all four CloudAccount columns on the row found by email, and
 * aborts the statement on a constraint clash.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.CloudAccount;

class CloudAccountDao_Impl$4 extends EntityDeletionOrUpdateAdapter<CloudAccount> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "UPDATE OR ABORT `CloudAccount` SET `email` = ?,`name` = ?,`time` = ?,`remark` = ? WHERE `email` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, CloudAccount entity) {
        // Positions 1–4 fill the SET list in createQuery() order; position 5 fills the WHERE
        // clause.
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
        statement.bindLong(3, entity.getTime());
        if (entity.getRemark() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getRemark());
        }
        // Email is bound a second time as the match key, with the same value just written in SET,
        // so the key column keeps the value it was matched on. A null email matches no row.
        if (entity.getEmail() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getEmail());
        }
    }

    public CloudAccountDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
