/*
 * Upgrades schema 2 to 3 by creating the ViewLog table, whose autoincrement id lets one path hold
 * many log rows.
 */
package com.pelvivik.readpdf.data.local.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Version2To3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names, types and NOT NULL flags must match the ViewLog entity, because Room
        // checks the migrated table against the entity.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `ViewLog` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `path` TEXT NOT NULL,
                `name` TEXT NOT NULL,
                `size` INTEGER NOT NULL,
                `lastModified` INTEGER NOT NULL,
                `mimeType` TEXT NOT NULL,
                `insertOrUpdateTime` INTEGER NOT NULL
            )
        """.trimIndent()
        )
    }
}
