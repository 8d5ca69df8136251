@file:JvmName("FileModelKt")

package com.pelvivik.readpdf.data.entity

import android.app.Activity
import android.widget.Toast
import app.battery.ViewClickAction
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.utils.FileUtils
import java.io.File

/**
 * Stores seconds, not milliseconds; an unknown MIME type becomes "".
 */
fun File.toFileModel(): FileModel {
    return FileModel(lastModified() / 1000, name, absolutePath, length(), FileUtils.getMimeType(this) ?: "")
}

fun FileModel.openPreview(context: Activity) {
    val filePath = if (this.cloudId.isNotEmpty()) this.getCloudFilePath() else this.filePath
    // Checked before the ad so a missing file never triggers the interstitial.
    val exists = File(filePath).exists()
    if (!exists) {
        Toast.makeText(context, R.string.file_lost, Toast.LENGTH_SHORT).show()
        return
    }
    // The whole model travels as a Parcelable extra, to the reader or the office viewer by its type.
    InterAd.showInterstitial(context, "inter_preview_docs", false, ViewClickAction(0, this, context))
}
