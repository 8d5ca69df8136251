/*
 * Reports, on the IO dispatcher, whether the view log holds an entry for this exact file. Logs are
 * fetched by filePath, and then one of them must match path, size and last-modified time.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kiểm tra file đã có trong ViewLog chưa
suspend fun DocumentViewModel.checkIsView(file: FileModel): Boolean = withContext(Dispatchers.IO) {
    val logs = viewLogDaoLazy.value.getLogsByPath(file.filePath)

    if (logs.isEmpty()) {
        false
    } else {
        logs.any {
            it.path == file.path &&
                    it.size == file.size &&
                    it.lastModified == file.lastModified
        }
    }
}
