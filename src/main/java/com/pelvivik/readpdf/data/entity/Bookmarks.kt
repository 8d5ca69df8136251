/*
 * Room entity and Parcelable holding one bookmarked path, which is also its primary key;
 * conversion to a file model goes through toFileModel.
 */
package com.pelvivik.readpdf.data.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelvivik.readpdf.ext.toFileModel
import kotlinx.android.parcel.Parcelize

/**
 * Bookmarks
 *
 * @constructor
 *
 * @param path             收藏文件的路径，天然主键
 */
@Keep
@Entity
@Parcelize
data class Bookmarks(
    @PrimaryKey val path: String,
) : Parcelable {

    /**
     * 将文件路径转化为文件对象
     *
     * @return 文件对象
     */
    fun covertToFileModel(): FileModel {
        return path.toFileModel()
    }
}
