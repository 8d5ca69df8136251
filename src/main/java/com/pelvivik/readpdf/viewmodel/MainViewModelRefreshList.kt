package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.utils.FileUtils

// Cập nhật danh sách tất cả:
suspend fun MainViewModel.refreshList(mainType : MainEnum?) {
    // TOOLS is never loaded, and the type passed in is skipped; a null type reloads every other
    // type.
    val matchingMainEnums = MainEnum.entries
        .filter { it != MainEnum.TOOLS }
        .filter { it != mainType }

    // Tải lại danh sách tệp khi danh sách trống hoặc khi làm mới tất cả.
    if (currentFiles.isEmpty() || mainType == null) {
        currentFiles = FileUtils.listDocumentFiles().toMutableList()
    }

    for (documentType in matchingMainEnums) {
        loadFileList(documentType)
    }
}
