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
        withContext(Dispatchers.IO) {
            // Encryption errors are only printed, so the steps below still run.
            runCatching {
                PdfUtils.encryptFile(context, file)
            }.onFailure {
                it.printStackTrace()
            }
        }

        // This is set and notified even when encryptFile threw.
        file.isCloud = true
        viewModel.postNotify(NotifyListType.CHANGE, arrayListOf(file))
        callback.invoke()
    }
}
