package com.pelvivik.readpdf.viewmodel

import android.content.Context
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.utils.PdfUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.unlockFile(file: FileModel, onDone: () -> Unit, context: Context) {
    val decrypted = withContext(Dispatchers.IO) {
        // Failures are printed, and the file is then neither marked nor notified.
        runCatching {
            PdfUtils.decryptFile(context, file)
        }.onFailure {
            it.printStackTrace()
        }.isSuccess
    }
    // onDone, which closes the loading dialog, runs either way.
    if (decrypted) {
        file.isEncrypted = false
        postNotify(NotifyListType.CHANGE, arrayListOf(file))
    }
    onDone()
}
