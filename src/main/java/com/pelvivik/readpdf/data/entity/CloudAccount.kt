package com.pelvivik.readpdf.data.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * 网盘账号信息
 *
 * @property time               登录时间
 * @property email              邮箱
 * @property name               用户名
 * @property remark             标记名称，区分账号用
 */
@Keep
@Entity
@Parcelize
data class CloudAccount(
    @PrimaryKey val email: String,
    val name: String,
    val time: Long = System.currentTimeMillis(),
    var remark: String? = null
) : Parcelable {
    /**
     * 账户名称，有备注名则使用备注名，否则使用用户名
     *
     * @return 账户名称
     */
    val accountName: String get() = remark ?: name
}
