/*
 * Room database with five tables (view records, trash files, bookmarks, cloud accounts and view
 * logs) at schema version 3. Callers share one instance from getInstance and reach each table
 * through its DAO getter. Older files are upgraded by the hand-written migrations.
 */
package com.pelvivik.readpdf.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelvivik.readpdf.data.entity.Bookmarks
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.data.entity.ViewLog
import com.pelvivik.readpdf.data.entity.ViewRecord
import com.pelvivik.readpdf.data.local.migrate.Version1To2
import com.pelvivik.readpdf.data.local.migrate.Version2To3

@Database(
    entities = [ViewRecord::class, TrashFile::class, Bookmarks::class, CloudAccount::class, ViewLog::class],
    version = 3, // V3: 新增 ViewLog 表
    exportSchema = true,
    autoMigrations = [
    ]
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getViewRecordDao(): ViewRecordDao
    abstract fun getTrashFileDao(): TrashFileDao
    abstract fun getBookmarksDao(): BookmarksDao
    abstract fun getCloudAccountDao(): CloudAccountDao
    abstract fun getViewLogDao(): ViewLogDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the unlocked test skips the lock once the database is built, and
         * the second test stops two racing threads from both building it. A version 1 file named
         * readpdf is upgraded by running both migrations in order.
         */
        fun getInstance(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            "readpdf"
                        ).addMigrations(Version1To2(1, 2), Version2To3(2, 3)).build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
