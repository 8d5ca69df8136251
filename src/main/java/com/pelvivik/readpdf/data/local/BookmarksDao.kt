/*
 * Reads bookmarks, either every row or the row stored for one file path, on top of the shared
 * writes.
 */
package com.pelvivik.readpdf.data.local

import androidx.room.Dao
import androidx.room.Query
import com.pelvivik.readpdf.data.entity.Bookmarks

@Dao
interface BookmarksDao : BaseDao<Bookmarks> {
    @Query("Select * from Bookmarks")
    fun getAll(): ArrayList<Bookmarks>

    @Query("Select * from Bookmarks where path=:path")
    fun findByPath(path: String): Bookmarks
}
