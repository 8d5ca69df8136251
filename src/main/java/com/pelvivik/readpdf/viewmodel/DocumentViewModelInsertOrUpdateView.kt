/*
 * Records a view of the file in the log on the IO dispatcher, stamps it with the current time, and
 * returns the Long that the DAO insert yields.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.ViewLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// insert or update ViewLog mới
suspend fun DocumentViewModel.insertOrUpdateView(file: FileModel): Long = withContext(Dispatchers.IO) {
    viewLogDaoLazy.value.insert(
        ViewLog(
            path = file.path,
            name = file.name,
            mimeType = file.mimeType,
            insertOrUpdateTime = System.currentTimeMillis(),
            size = file.size,
            lastModified = file.lastModified
        )
    )
}
