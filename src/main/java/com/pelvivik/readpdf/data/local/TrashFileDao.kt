package com.pelvivik.readpdf.data.local

import androidx.room.Dao
import androidx.room.Query
import com.pelvivik.readpdf.data.entity.TrashFile

@Dao
interface TrashFileDao : BaseDao<TrashFile> {
    /**
     * Suspends, so it runs off the caller's thread; deleting a path with no match is a no-op.
     */
    @Query("Delete from TrashFile where trashPath=:path")
    suspend fun deleteByPath(path: String): Int

    /**
     * Looks the row up by its trash path; null when none matches.
     */
    @Query("Select * from TrashFile where trashPath=:id")
    suspend fun deleteById(id: String): TrashFile?
}
