/*
 * Write operations shared by the entity DAOs. Insert and update replace a conflicting row instead
 * of failing.
 */
package com.pelvivik.readpdf.data.local

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(t: T): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(t: T): Int

    @Delete
    fun delete(t: T): Int

}
