/*
 * Checks the Room database on Robolectric's SQLite. One test fills an in-memory instance through
 * every DAO and reads the rows back. The other writes a version-1 schema by hand to a file and
 * opens it with both migrations. Main-thread queries are allowed because the DAO calls run
 * straight on the test thread, and each test closes its database when done.
 */
package com.pelvivik.readpdf.data.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.pelvivik.readpdf.data.entity.Bookmarks
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.data.entity.ViewLog
import com.pelvivik.readpdf.data.entity.ViewRecord
import com.pelvivik.readpdf.data.local.migrate.Version1To2
import com.pelvivik.readpdf.data.local.migrate.Version2To3
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writes and reads every table through AppDatabase and its DAOs; opens a version-1 file. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun insertsAndReadsEveryTable() {
        // In memory, so each run starts empty and nothing outlives the test.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.getBookmarksDao().insert(Bookmarks("/a.pdf"))
        assertEquals("/a.pdf", db.getBookmarksDao().findByPath("/a.pdf").path)
        assertEquals(1, db.getBookmarksDao().getAll().size)
        // delete returns the number of rows removed, here one.
        assertEquals(1, db.getBookmarksDao().delete(Bookmarks("/a.pdf")))

        db.getViewRecordDao().insert(ViewRecord("/a.pdf", 5))
        // The second constructor argument is read back as insertOrUpdateTime.
        assertEquals(5L, db.getViewRecordDao().findByPath("/a.pdf")!!.insertOrUpdateTime)
        // A path that was never inserted gives null, not an exception.
        assertNull(db.getViewRecordDao().findByPath("/b.pdf"))

        val logs = db.getViewLogDao()
        logs.insert(ViewLog(path = "/a.pdf", name = "a", size = 1, lastModified = 2, mimeType = "application/pdf", insertOrUpdateTime = 3))
        logs.insert(ViewLog(path = "/a.pdf", name = "a", size = 1, lastModified = 2, mimeType = "application/pdf", insertOrUpdateTime = 4))
        // Both logs for one path are kept and come back newest first by insertOrUpdateTime: 4,
        // then 3.
        assertEquals(listOf(4L, 3L), logs.getLogsByPath("/a.pdf").map { it.insertOrUpdateTime })

        db.getCloudAccountDao().insert(CloudAccount("e@x", "n"))
        assertEquals(1, db.getCloudAccountDao().getAll().size)

        val trash = db.getTrashFileDao()
        trash.insert(TrashFile("a", "/a.pdf", "/t/a.pdf", 1, 2, "application/pdf", 3))
        runBlocking {
            // deleteById looks the row up by its trash path and returns it. The row is still
            // stored afterwards, because deleteByPath then removes one row and only after that
            // does the lookup give null.
            assertEquals("/a.pdf", trash.deleteById("/t/a.pdf")!!.filePath)
            assertEquals(1, trash.deleteByPath("/t/a.pdf"))
            assertNull(trash.deleteById("/t/a.pdf"))
        }
        db.close()
    }

    @Test
    fun migratesVersionOneToCurrent() {
        // Any file left by an earlier run is deleted, so the version-1 schema is created fresh.
        val file = context.getDatabasePath("v1.db").apply { parentFile!!.mkdirs(); delete() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // Only the three version-1 tables are created; ViewLog and CloudAccount must come from
            // the migrations.
            execSQL("CREATE TABLE `ViewRecord` (`path` TEXT NOT NULL, `insertOrUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`path`))")
            execSQL("CREATE TABLE `Bookmarks` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))")
            execSQL("CREATE TABLE `TrashFile` (`name` TEXT NOT NULL, `filePath` TEXT NOT NULL, `trashPath` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mineType` TEXT NOT NULL, `deleteTime` INTEGER NOT NULL, PRIMARY KEY(`filePath`, `trashPath`))")
            execSQL("INSERT INTO Bookmarks (path) VALUES (?)", arrayOf("/kept.pdf"))
            // The user version marks the file as schema 1, which Room reads to choose the
            // migration path.
            version = 1
            close()
        }
        // When the database is first used, Room applies 1→2 and then 2→3 in order.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, file.path)
            .addMigrations(Version1To2(1, 2), Version2To3(2, 3)).allowMainThreadQueries().build()
        // The bookmark written before the migration survives it.
        assertEquals("/kept.pdf", db.getBookmarksDao().getAll()[0].path)
        assertEquals(0, db.getViewLogDao().getLogsByPath("/kept.pdf").size)
        assertEquals(0, db.getCloudAccountDao().getAll().size)
        // After migration the file reports version 3.
        assertEquals(3, db.openHelper.readableDatabase.version)
        db.close()
    }
}
