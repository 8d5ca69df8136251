/*
 * Hands a PDF file on disk to the Android print framework. onLayout first checks for cancellation
 * and a zero page count, then reports only a document name and content type. onWrite then copies
 * the file's bytes, unchanged, into the descriptor the framework supplies.
 */
package com.pelvivik.readpdf.utils

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * pageCount is used only to refuse layout when it is zero; it is never passed into
 * PrintDocumentInfo.
 */
class PrintAdapter(private val documentName: String, private val filePath: String, private val pageCount: Int) :
    PrintDocumentAdapter() {
    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle,
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
        } else if (pageCount == 0) {
            callback.onLayoutFailed("pages is zero")
        } else {
            val printDocumentInfo =
                PrintDocumentInfo.Builder(documentName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build()
            // Passing true tells the framework the layout changed, so it will ask for the content
            // again through onWrite.
            callback.onLayoutFinished(printDocumentInfo, true)
        }
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback,
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onWriteCancelled()
        } else {
            try {
                val file = File(filePath)
                // The buffer is sized from the file length, and a single read call fills it.
                val size = file.length().toInt()
                val data = ByteArray(size)
                val inputStream = FileInputStream(file)
                inputStream.use {
                    it.read(data)
                }
                val output = FileOutputStream(destination.fileDescriptor)
                output.use {
                    it.write(data, 0, size)
                }
                // ALL_PAGES is reported whatever ranges were requested in pages, because the file
                // is copied whole.
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                // Any exception from opening, reading or writing becomes the failure message
                // through its toString text.
                callback.onWriteFailed(e.toString())
            }
        }
    }
}
