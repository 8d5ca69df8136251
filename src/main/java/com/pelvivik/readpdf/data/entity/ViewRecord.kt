/*
 * Parcelable Room entity with at most one row per file path, holding its last insert or update
 * time. covertToFileModel builds a FileModel from the path alone.
 */
package com.pelvivik.readpdf.data.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelvivik.readpdf.ext.toFileModel
import kotlinx.android.parcel.Parcelize

@Keep
@Entity
@Parcelize
data class ViewRecord(
    @PrimaryKey() val path: String,
    val insertOrUpdateTime: Long
) : Parcelable {
    fun covertToFileModel() = path.toFileModel()
}
