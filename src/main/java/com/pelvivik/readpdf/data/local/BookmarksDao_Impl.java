/*
 * Reads and writes the Bookmarks table, which holds one path per row. The constructor prepares
 * statement adapters bound to the given RoomDatabase. insert, delete and update each run their
 * adapter inside a transaction, while getAll and findByPath run queries and build a Bookmarks from
 * each row's path column. Every method first checks that it is not inside a suspending
 * transaction.
 */
package com.pelvivik.readpdf.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvivik.readpdf.data.entity.Bookmarks;

import java.util.ArrayList;

final public class BookmarksDao_Impl
implements BookmarksDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionOrUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public BookmarksDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE means inserting a path that is already bookmarked replaces that row
        // instead of failing with a key conflict.
        this.insertionAdapter = new EntityInsertionAdapter<Bookmarks>(roomDatabase){

                @Override
                public String createQuery() {
                    return "INSERT OR REPLACE INTO `Bookmarks` (`path`) VALUES (?)";
                }

                @Override
                public void bind(SupportSQLiteStatement supportSQLiteStatement, Bookmarks bookmarks) {
                    // A null path binds SQL NULL; the column is NOT NULL and has no default, so
                    // SQLite rejects such a write.
                    String string = bookmarks.getPath();
                    if (string == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindString(1, string);
                    }
                }
            };
        new EntityInsertionAdapter<Bookmarks>(roomDatabase){

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Bookmarks` (`path`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Bookmarks bookmarks) {
                String string = bookmarks.getPath();
                if (string == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, string);
                }
            }
        };
        // Deletes by primary key, so only the path of the given Bookmarks matters.
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Bookmarks>(roomDatabase){

                @Override
                public String createQuery() {
                    return "DELETE FROM `Bookmarks` WHERE `path` = ?";
                }

                @Override
                public void bind(SupportSQLiteStatement supportSQLiteStatement, Bookmarks bookmarks) {
                    String string = bookmarks.getPath();
                    if (string == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindString(1, string);
                    }
                }
            };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Bookmarks>(roomDatabase){

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Bookmarks` SET `path` = ? WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Bookmarks bookmarks) {
                String string = bookmarks.getPath();
                if (string == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, string);
                }
                // The WHERE placeholder gets the same path as SET, so the statement matches the
                // row with that path and writes back the value it already has; a bookmark cannot
                // be moved to a new path this way.
                String string2 = bookmarks.getPath();
                if (string2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, string2);
                }
            }
        };
    }

    @Override
    public ArrayList getAll() {
        // SQLite table names are case-insensitive, so bookmarks here is the Bookmarks table.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks", 0);
        RoomDatabase roomDatabase = this.database;
        // This is Room's guard against running this blocking query inside a suspending
        // transaction.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // The column index is looked up once and reused for every row; a result without a path
            // column throws.
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            // The list is sized to the row count up front; an empty table gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                Bookmarks bookmarks = new Bookmarks(path);
                arrayList.add(bookmarks);
            }
            return arrayList;
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public Bookmarks findByPath(String path) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE path = ?", 1);
        // A null path binds NULL, and path = NULL is never true in SQL, so the lookup then returns
        // null.
        if (path == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, path);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            int n = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            // path is the primary key, so at most one row comes back; when there is no row, the
            // method returns null.
            boolean bl = cursor.moveToFirst();
            if (bl) {
                String string = cursor.isNull(n) ? null : cursor.getString(n);
                Bookmarks bookmarks = new Bookmarks(string);
                return bookmarks;
            }
            return null;
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public long insert(Bookmarks o) {
        Bookmarks bookmarks = (Bookmarks) o;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row; with OR REPLACE, an existing path gives
            // the rowid of the replacing row.
            long id = this.insertionAdapter.insertAndReturnId(bookmarks);
            // Marked successful only after the insert has returned; if the insert throws,
            // endTransaction in finally rolls it back.
            roomDatabase.setTransactionSuccessful();
            return id;
        }
        finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public int delete(Bookmarks o) {
        Bookmarks bookmarks = (Bookmarks) o;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Returns how many rows were removed: 1 when the path was bookmarked, 0 when it was
            // not.
            int n = this.deletionOrUpdateAdapter.handle(bookmarks);
            roomDatabase.setTransactionSuccessful();
            return n;
        }
        finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Rewrites the row with the same path; returns the number of rows changed.
     */
    @Override
    public int update(Bookmarks bookmarks) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            int n = this.updateAdapter.handle(bookmarks);
            roomDatabase.setTransactionSuccessful();
            return n;
        }
        finally {
            roomDatabase.endTransaction();
        }
    }
}
