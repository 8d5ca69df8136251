/*
 * Publishes the external storage's available and total bytes as a pair to storageUsageLive, with
 * Pair(0, 0) on failure; because it uses setValue, callers must be on the main thread.
 */
package com.pelvivik.readpdf.viewmodel

import android.os.Environment
import android.os.StatFs

internal class StorageUsageWork (private val viewModel: MainViewModel) {
    fun run() {
        viewModel.storageUsageLive.setValue(
            kotlin.runCatching {
                val statFs = StatFs(Environment.getExternalStorageDirectory().absolutePath)
                Pair(statFs.availableBytes, statFs.totalBytes)
            }.onFailure {
                it.stackTraceToString()
            }.getOrDefault(Pair(0L, 0L)))
    }
}
