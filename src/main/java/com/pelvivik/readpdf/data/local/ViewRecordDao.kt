/*
 * Reads view records, either all of them newest first by insertOrUpdateTime or the one record for
 * a path, which is null when absent.
 */
package com.pelvivik.readpdf.data.local

import androidx.room.Dao
import androidx.room.Query
import com.pelvivik.readpdf.data.entity.ViewRecord

@Dao
interface ViewRecordDao : BaseDao<ViewRecord> {
    @Query("Select * from ViewRecord order by insertOrUpdateTime desc")
    fun getAll(): ArrayList<ViewRecord>

    @Query("Select * from ViewRecord where path=:path")
    fun findByPath(path: String): ViewRecord?
}
