/*
 * Stores a view record stamped with the current time for the file's path, then reloads the RECENT
 * list, all on the IO dispatcher.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.ViewRecord
import com.pelvivik.readpdf.data.enums.MainEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.recordView(file: FileModel) {
    withContext(Dispatchers.IO) {
        documentDaoLazy.value.insert(ViewRecord(file.filePath, System.currentTimeMillis()))
        // The reload follows the insert, so RECENT includes this view.
        loadFileList(MainEnum.RECENT)
    }
}
