/*
 * Sets up and checks a five-table SQLite database through Room and hands out five DAOs that share
 * this instance. createOpenHelper builds an open helper whose delegate creates the tables and the
 * master row, checks every table's columns when the database opens, and records the database
 * handle. createInvalidationTracker lists the same five tables for change notification, and
 * clearAllTables empties them. The DAO getters create each DAO at most once and cache it in the
 * volatile fields.
 */
package com.pelvivik.readpdf.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final public class AppDatabase_Impl
extends AppDatabase {
    /**
     * Each DAO is built on first request and then reused. volatile makes an instance written
     * inside a getter's synchronized block visible to the unlocked null check that other threads
     * do first.
     */
    public volatile BookmarksDao_Impl _bookmarksDao;
    public volatile ViewRecordDao_Impl _viewRecordDao;
    public volatile TrashFileDao_Impl _trashFileDao;
    public volatile CloudAccountDao_Impl _cloudAccountDao;
    public volatile ViewLogDao_Impl _viewLogDao;

    /**
     * Lists all five tables for change tracking, with empty shadow-table and view maps; a table
     * missing from this list would not notify observers when its rows change.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        String[] arrstring = new String[]{"ViewRecord", "Bookmarks", "TrashFile", "CloudAccount", "ViewLog"};
        return new InvalidationTracker(this, map, map2, arrstring);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built for schema version 3. The two strings after it are this schema's
        // identity hash and a legacy hash, which Room checks against room_master_table when it
        // opens an existing file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3){

            @Override
            public void createAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // IF NOT EXISTS lets these statements run on a file that already holds some of the
                // tables. ViewRecord and Bookmarks are keyed by path, so each path has at most one
                // row.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ViewRecord` (`path` TEXT NOT NULL, `insertOrUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Bookmarks` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))");
                // The key is the pair filePath, trashPath, so one original path can have several
                // trash rows as long as their trash paths differ.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TrashFile` (`name` TEXT NOT NULL, `filePath` TEXT NOT NULL, `trashPath` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `size` INTEGER NOT NULL, `mineType` TEXT NOT NULL, `deleteTime` INTEGER NOT NULL, PRIMARY KEY(`filePath`, `trashPath`))");
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CloudAccount` (`email` TEXT NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `remark` TEXT, PRIMARY KEY(`email`))");
                // Unlike ViewRecord, ViewLog has its own autoincrement id, so the same path can be
                // logged any number of times.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ViewLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `insertOrUpdateTime` INTEGER NOT NULL)");
                // The master table holds the schema's identity hash in a single fixed row; INSERT
                // OR REPLACE keeps it to that one row when this runs again.
                frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                frameworkSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61eef5589eb66c5aaf92959332caf267')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // Drops the five data tables only; room_master_table stays in place.
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ViewRecord`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Bookmarks`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TrashFile`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CloudAccount`");
                frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ViewLog`");
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List list = appDatabase_Impl.mCallbacks;
                if (list != null) {
                    int n = list.size();
                    // The callbacks do no work here; each entry is only null-checked.
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List list = appDatabase_Impl.mCallbacks;
                if (list != null) {
                    int n = list.size();
                    // The callbacks do no work here; each entry is only null-checked.
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // Stores the handle and starts change tracking before any callback's onOpen runs,
                // so a callback already finds both in place.
                AppDatabase_Impl.this.mDatabase = frameworkSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(frameworkSQLiteDatabase);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int n = list.size();
                    // Unlike onCreate and dropAllTables, this method actually invokes each
                    // callback's onOpen, in list order.
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(frameworkSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                // After migrations, removes the sync triggers that Room keeps for full-text-search
                // tables.
                DBUtil.dropFtsSyncTriggers(frameworkSQLiteDatabase);
            }

            // Compares each table with its expected shape in the order ViewRecord, Bookmarks,
            // TrashFile, CloudAccount, ViewLog. It stops at the first mismatch and returns a
            // failed result whose message shows the expected and the found table. The Column
            // arguments are name, SQL type, not-null, primary-key position (0 when the column is
            // not part of the key) and default value.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase frameworkSQLiteDatabase) {
                HashMap hashMap = new HashMap(2);
                hashMap.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                hashMap.put("insertOrUpdateTime", new TableInfo.Column("insertOrUpdateTime", "INTEGER", true, 0, null, 1));
                // These empty sets mean no foreign keys and no indices are expected for
                // ViewRecord; every other table follows the same pattern.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("ViewRecord", hashMap, hashSet, hashSet2);
                TableInfo tableInfo2 = TableInfo.read(frameworkSQLiteDatabase, "ViewRecord");
                if (!tableInfo.equals(tableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ViewRecord(com.pelvivik.readpdf.data.entity.ViewRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                HashMap hashMap2 = new HashMap(1);
                hashMap2.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("Bookmarks", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfo4 = TableInfo.read(frameworkSQLiteDatabase, "Bookmarks");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new RoomOpenHelper.ValidationResult(false, "Bookmarks(com.pelvivik.readpdf.data.entity.Bookmarks).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
                }
                HashMap hashMap3 = new HashMap(7);
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // filePath is key position 1 and trashPath is position 2, matching the column
                // order in PRIMARY KEY(filePath, trashPath); swapping them fails the check.
                hashMap3.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, 1));
                hashMap3.put("trashPath", new TableInfo.Column("trashPath", "TEXT", true, 2, null, 1));
                hashMap3.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
                hashMap3.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                // This name must match the CREATE statement letter for letter, because validation
                // compares column names.
                hashMap3.put("mineType", new TableInfo.Column("mineType", "TEXT", true, 0, null, 1));
                hashMap3.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("TrashFile", hashMap3, hashSet5, hashSet6);
                TableInfo tableInfo6 = TableInfo.read(frameworkSQLiteDatabase, "TrashFile");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new RoomOpenHelper.ValidationResult(false, "TrashFile(com.pelvivik.readpdf.data.entity.TrashFile).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
                }
                HashMap hashMap4 = new HashMap(4);
                hashMap4.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                // remark is the only nullable column in the schema, matching its CREATE line,
                // which lacks NOT NULL.
                hashMap4.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo7 = new TableInfo("CloudAccount", hashMap4, hashSet7, hashSet8);
                TableInfo tableInfo8 = TableInfo.read(frameworkSQLiteDatabase, "CloudAccount");
                if (!tableInfo7.equals(tableInfo8)) {
                    return new RoomOpenHelper.ValidationResult(false, "CloudAccount(com.pelvivik.readpdf.data.entity.CloudAccount).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
                }
                HashMap hashMap5 = new HashMap(7);
                // id is key position 1 and not null, matching INTEGER PRIMARY KEY AUTOINCREMENT
                // NOT NULL.
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap5.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                hashMap5.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
                hashMap5.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                hashMap5.put("insertOrUpdateTime", new TableInfo.Column("insertOrUpdateTime", "INTEGER", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo9 = new TableInfo("ViewLog", hashMap5, hashSet9, hashSet10);
                TableInfo tableInfo10 = TableInfo.read(frameworkSQLiteDatabase, "ViewLog");
                if (!tableInfo9.equals(tableInfo10)) {
                    return new RoomOpenHelper.ValidationResult(false, "ViewLog(com.pelvivik.readpdf.data.entity.ViewLog).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "61eef5589eb66c5aaf92959332caf267", "94332f4d349fade8a6a9ee347beca8d9");
        // The open helper is configured with the app context, the database name and roomOpenHelper
        // as its callback, so creating, opening and validating the database all go through the
        // delegate above. The factory from the configuration then builds the actual helper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, so this list is always empty.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Deletes every row of the five tables in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // The same five tables as createInvalidationTracker; each name is backquoted so it is
            // quoted as an identifier.
            for (String table : new String[]{"ViewRecord", "Bookmarks", "TrashFile", "CloudAccount", "ViewLog"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful has not run, endTransaction rolls the transaction back,
            // so a failed DELETE leaves every table as it was.
            endTransaction();
        }
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, which matches the empty auto-migration list.
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        // Maps each DAO interface to an empty list, so none of them needs a type converter
        // supplied at build time.
        HashMap hashMap = new HashMap();
        hashMap.put(BookmarksDao.class, Collections.emptyList());
        hashMap.put(ViewRecordDao.class, Collections.emptyList());
        hashMap.put(TrashFileDao.class, Collections.emptyList());
        hashMap.put(CloudAccountDao.class, Collections.emptyList());
        hashMap.put(ViewLogDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public ViewLogDao getViewLogDao() {
        // Double-checked creation: the unlocked read returns a cached DAO cheaply, and the second
        // check under the lock stops two threads from each building one.
        if (this._viewLogDao != null) {
            return this._viewLogDao;
        }
        AppDatabase_Impl appDatabase_Impl = this;
        synchronized (appDatabase_Impl) {
            if (this._viewLogDao == null) {
                this._viewLogDao = new ViewLogDao_Impl(this);
            }
            return this._viewLogDao;
        }
    }

    @Override
    public BookmarksDao getBookmarksDao() {
        // Uses the same lazy, locked creation as getViewLogDao.
        if (this._bookmarksDao != null) {
            return this._bookmarksDao;
        }
        AppDatabase_Impl appDatabase_Impl = this;
        synchronized (appDatabase_Impl) {
            if (this._bookmarksDao == null) {
                this._bookmarksDao = new BookmarksDao_Impl(this);
            }
            return this._bookmarksDao;
        }
    }

    @Override
    public CloudAccountDao getCloudAccountDao() {
        // Uses the same lazy, locked creation as getViewLogDao.
        if (this._cloudAccountDao != null) {
            return this._cloudAccountDao;
        }
        AppDatabase_Impl appDatabase_Impl = this;
        synchronized (appDatabase_Impl) {
            if (this._cloudAccountDao == null) {
                this._cloudAccountDao = new CloudAccountDao_Impl(this);
            }
            return this._cloudAccountDao;
        }
    }

    @Override
    public TrashFileDao getTrashFileDao() {
        // Uses the same lazy, locked creation as getViewLogDao.
        if (this._trashFileDao != null) {
            return this._trashFileDao;
        }
        AppDatabase_Impl appDatabase_Impl = this;
        synchronized (appDatabase_Impl) {
            if (this._trashFileDao == null) {
                this._trashFileDao = new TrashFileDao_Impl(this);
            }
            return this._trashFileDao;
        }
    }

    @Override
    public ViewRecordDao getViewRecordDao() {
        // Uses the same lazy, locked creation as getViewLogDao.
        if (this._viewRecordDao != null) {
            return this._viewRecordDao;
        }
        AppDatabase_Impl appDatabase_Impl = this;
        synchronized (appDatabase_Impl) {
            if (this._viewRecordDao == null) {
                this._viewRecordDao = new ViewRecordDao_Impl(this);
            }
            return this._viewRecordDao;
        }
    }
}
