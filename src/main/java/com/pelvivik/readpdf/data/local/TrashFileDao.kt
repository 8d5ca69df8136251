package com.pelvivik.readpdf.data.local

import androidx.room.Dao
import androidx.room.Query
import com.pelvivik.readpdf.data.entity.TrashFile

@Dao
interface TrashFileDao : BaseDao<TrashFile> {
    /**
     * Suspends, so it runs off the caller's thread; deleting a path with no match is a no-op.
     */
    @Query("Delete from TrashFile where path=:path")
    suspend fun deleteByPath(path: String): Int

    @Query("Delete from TrashFile where id=:id")
    suspend fun deleteById(id: String): TrashFile?
}
