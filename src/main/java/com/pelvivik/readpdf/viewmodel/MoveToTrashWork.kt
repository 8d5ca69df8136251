/*
 * Sends the files to the trash through TrashUtils, then rescans their old paths to refresh the
 * gallery; it switches no dispatcher itself.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.TrashUtils

internal class MoveToTrashWork (
    private val context: Context,
    private val files: List<FileModel>
) {
    suspend fun run() {
        TrashUtils.trashByFiles(context, files)
        val path = files.map { it.filePath }
        FileUtils.scanMediaFiles(context, path)
    }
}
