package com.pelvivik.readpdf.viewmodel

import android.content.Context
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.utils.PdfUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.unlockFile(file: FileModel, onDone: () -> Unit, context: Context) {
    withContext(Dispatchers.IO) {
        // Failures are only printed; the file is still marked not encrypted and a CHANGE notified.
        runCatching {
            PdfUtils.decryptFile(context, file)
        }.onFailure {
            it.printStackTrace()
        }
    }
    file.isEncrypted = false
    postNotify(NotifyListType.CHANGE, arrayListOf(file))
    onDone()
}
