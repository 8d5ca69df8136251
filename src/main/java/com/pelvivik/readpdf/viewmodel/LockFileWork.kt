package com.pelvivik.readpdf.viewmodel

import android.content.Context
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.utils.PdfUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LockFileWork(
    private val file: FileModel,
    private val viewModel: MainViewModel,
    private val callback: () -> Unit,
    private val context: Context)
{
    suspend fun run() {
        val encrypted = withContext(Dispatchers.IO) {
            // Encryption errors are printed, and the file is then neither marked nor notified.
            runCatching {
                PdfUtils.encryptFile(context, file)
            }.onFailure {
                it.printStackTrace()
            }.isSuccess
        }
        // This is set and notified only when encryptFile succeeded. The callback, which closes
        // the loading dialog, runs either way.
        if (encrypted) {
            file.isEncrypted = true
            viewModel.postNotify(NotifyListType.CHANGE, arrayListOf(file))
        }
        callback.invoke()
    }
}
