/*
 * Parcelable Room entity that logs a viewed file's metadata and when its row was last inserted or
 * updated, keyed by an Int id that defaults to 0.
 */
package com.pelvivik.readpdf.data.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Keep
@Entity
@Parcelize
data class ViewLog(
    @PrimaryKey() val id: Int = 0,
    val path: String,
    val name: String,
    val size: Long,
    val lastModified: Long,
    val mimeType: String,
    val insertOrUpdateTime: Long
) : Parcelable {
    companion object
}
