/*
 * Lists every stored cloud account; writes come from the base DAO.
 */
package com.pelvivik.readpdf.data.local

import androidx.room.Dao
import androidx.room.Query
import com.pelvivik.readpdf.data.entity.CloudAccount

@Dao
interface CloudAccountDao : BaseDao<CloudAccount> {
    @Query("Select * from CloudAccount")
    fun getAll(): ArrayList<CloudAccount>
}
