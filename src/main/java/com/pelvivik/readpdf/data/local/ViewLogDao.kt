/*
 * Returns all view log rows for one file path, newest first by insertOrUpdateTime.
 */
package com.pelvivik.readpdf.data.local

import androidx.room.Dao
import androidx.room.Query
import com.pelvivik.readpdf.data.entity.ViewLog

@Dao
interface ViewLogDao : BaseDao<ViewLog> {
    @Query("Select * from ViewLog where path=:path order by insertOrUpdateTime desc")
    fun getLogsByPath(path: String): ArrayList<ViewLog>
}
