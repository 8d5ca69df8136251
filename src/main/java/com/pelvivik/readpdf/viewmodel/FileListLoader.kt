/*
 * Loads the cached file list for one type off the main thread, then publishes it in the view
 * model's cacheMap.
 */
package com.pelvivik.readpdf.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvivik.readpdf.data.enums.MainEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileListLoader(private val viewModel: MainViewModel, private val type: MainEnum)
{
    suspend fun run() {
        val files = withContext(Dispatchers.IO) { viewModel.getListInCache(type) }

        when {
            // The first load creates the LiveData, and later loads only set its value.
            viewModel.cacheMap[type] == null -> viewModel.cacheMap[type] = MutableLiveData<Any?>(files)
            else -> viewModel.cacheMap[type]?.value = files
        }
    }
}
