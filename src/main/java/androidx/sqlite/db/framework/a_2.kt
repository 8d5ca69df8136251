/*
 * Creates cursors for SQLiteDatabase queries in one of two modes picked by type. It either binds a
 * SupportSQLiteQuery's arguments and then builds a plain SQLiteCursor, or hands the whole call to
 * a four-argument function held in target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// FrameworkSQLiteProgram is Kotlin-internal to sqlite-framework; its constructor is public in bytecode.

package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class a_2(val target: Any?, val type: Int) :
    SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        return when (type) {
            // Arguments must be bound to the compiled query before the cursor wraps it; a null
            // query throws here because of the non-null assertion.
            0 -> {
                (target as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))

                SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                (target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>)(
                    db,
                    masterQuery,
                    editTable,
                    query
                )
            }
        }
    }
}
