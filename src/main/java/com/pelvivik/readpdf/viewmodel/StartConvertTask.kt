/*
 * Converts a PDF file to images by passing it, with its progress and result callbacks, to
 * PdfUtils.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.utils.PdfUtils

suspend fun startConvertTask(file: FileModel, onProgress: (Any) -> Unit, onResult: (Any?) -> Unit) {
    PdfUtils.pdfToImage(file, onProgress, onResult)
}
