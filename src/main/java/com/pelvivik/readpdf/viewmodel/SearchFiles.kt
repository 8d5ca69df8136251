/*
 * Filters the cached file list by a case-insensitive name match, sorts it newest first and
 * publishes it to fileListLive.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.search(query: String) {
    val filteredList = withContext(Dispatchers.IO) {
        // The document list is loaded only when the cache is empty, so later searches reuse it.
        if (currentFiles.isEmpty()) {
            currentFiles = FileUtils.listDocumentFiles().toMutableList()
        }

        currentFiles.filter { it.name.contains(query, ignoreCase = true) }.sortedByDescending { it.lastModified }
    }

    fileListLive.value = filteredList.toMutableList()
}
