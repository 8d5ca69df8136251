/*
 * Stores a file moved to trash as a parcelable Room entity, keyed by its original path together
 * with its trash path. deleteTime defaults to the moment the object is built, in epoch seconds.
 * overTime counts down a 30-day window from deleteTime, and getDayStr shows that countdown as
 * whole days. covertToFileModel gives out the trashed copy as a FileModel.
 */
package com.pelvivik.readpdf.data.entity

import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.StringFormatUtils
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.android.parcel.Parcelize

@Keep
@Entity(primaryKeys = ["filePath", "trashPath"])
@Parcelize
data class TrashFile(
    val name: String,
    val filePath: String,
    val trashPath: String,
    val lastModified: Long,
    val size: Long,
    val mineType: String,
    val deleteTime: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
    } else {
        System.currentTimeMillis() / 1000
    }
) : Parcelable {
    fun getSizeStr(context: Context): String = StringFormatUtils.formatFileSize2(context, size)
    // The FileModel's path is trashPath, so it points at the copy in trash; filePath is not
    // carried over.
    fun covertToFileModel() = FileModel(
        name = name,
        path = trashPath,
        lastModified = lastModified,
        size = size,
        mimeType = mineType
    )

    val documentType: DocumentType
        get() = FileUtils.getDocumentType(mineType)

    fun getDayStr(context: Context): String {
        val day = overTime.toDuration(DurationUnit.SECONDS)
        // toLong truncates, so 1.9 days left (164160 s) shows as "1" followed by the days string.
        return day.toLong(DurationUnit.DAYS).toString() + " " + context.getString(R.string.days)
    }

    // Seconds left before the file is purged, 30 days after deletion
    val overTime: Long
        get() {
            // Both branches give Unix seconds, which is the same unit as deleteTime.
            val nowTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
            } else {
                System.currentTimeMillis() / 1000
            }
            val limit = 30L.toDuration(DurationUnit.DAYS).toLong(DurationUnit.SECONDS)
            // Example: for a file deleted 10 days ago, 2592000 + deleteTime - now = 1728000 s.
            // Past 30 days the result is clamped to 0 instead of going negative.
            return (limit + deleteTime - nowTime).coerceAtLeast(0)
        }

    companion object
}
