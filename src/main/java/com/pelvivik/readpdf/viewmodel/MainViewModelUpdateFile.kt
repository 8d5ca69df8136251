package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel

/**
 * Saves what the more dialog changed on [fileModel] once it closes: its bookmark flag.
 */
fun MainViewModel.updateFile(fileModel: FileModel) = toggleBookmark(fileModel)
