/*
 * Forwards the file to insertOrUpdateView without switching dispatchers.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel

suspend fun MainViewModel.recordViewLog(file: FileModel) {
    insertOrUpdateView(file)
}
