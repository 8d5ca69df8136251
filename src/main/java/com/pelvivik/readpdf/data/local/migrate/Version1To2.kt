/*
 * Upgrades schema 1 to 2 by adding the CloudAccount table keyed by email; IF NOT EXISTS keeps the
 * step from failing when the table is already there.
 */
package com.pelvivik.readpdf.data.local.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Version1To2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `CloudAccount` (`email` TEXT NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `remark` TEXT, PRIMARY KEY(`email`))")
    }
}
