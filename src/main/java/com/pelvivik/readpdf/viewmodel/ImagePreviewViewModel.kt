/*
 * Copies an image file to a new PNG output path and hands that path back to the caller. The file
 * work and the media scan run on the IO dispatcher. The callback then runs back in
 * viewModelScope's main context.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.utils.PdfUtils
import com.pelvivik.readpdf.view.pdf.image.ImagePreviewCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewViewModel : BaseViewModel() {

    fun saveImage(context: Context, file: String, result: ImagePreviewCallback) {
        viewModelScope.launch {
            val resultCheck =
                withContext(Dispatchers.IO) {
                    // The name is PDFToImage_ followed by the current time as formatted by
                    // TimeUtils.
                    val fileName =
                        "PDFToImage_" + TimeUtils.millis2String(System.currentTimeMillis())
                    val saveTo = PdfUtils.buildOutputPath(context, fileName, "png")
                    val sourceFile = FileUtils.getFileByPath(file)
                    val destinationFile = FileUtils.getFileByPath(saveTo)
                    if (sourceFile != null) {
                        if (sourceFile.isDirectory) {
                            FileUtils.copy(sourceFile, destinationFile)
                        } else {
                            FileUtils.copy(sourceFile, destinationFile)
                        }
                    }
                    // The scan runs on the output path whether or not a copy took place.
                    com.pelvivik.readpdf.utils.FileUtils.scanMediaFiles(context, listOf(saveTo))
                    return@withContext saveTo
                }

            // The callback receives the output path rather than a success flag.
            result.invoke(resultCheck)
        }
    }
}
