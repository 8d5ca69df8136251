/*
 * Room deletion adapter that removes CloudAccount rows whose email equals the entity's email; the
 * entity's other fields play no part.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.CloudAccount;

class CloudAccountDao_Impl$3 extends EntityDeletionOrUpdateAdapter<CloudAccount> {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `CloudAccount` WHERE `email` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, CloudAccount entity) {
        // A null email binds NULL, and an `email = NULL` test is never true in SQL, so no row is
        // deleted and the count is 0.
        if (entity.getEmail() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getEmail());
        }
    }

    public CloudAccountDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
