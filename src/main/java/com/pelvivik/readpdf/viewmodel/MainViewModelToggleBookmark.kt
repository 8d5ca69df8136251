package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.recordOrRemoveBookmarks(file: FileModel) {
    withContext(Dispatchers.IO) {
        // isBookmarked true adds the bookmark and false removes it; the notify type follows the same
        // flag.
        if (!file.isBookmarked) removeBookmark(file.filePath) else addBookmark(file.filePath)
    }
    postNotify(if (file.isBookmarked) NotifyListType.CHANGE_BOOKMARK_ADD else NotifyListType.CHANGE_BOOKMARK_REMOVE, listOf(file))
}
