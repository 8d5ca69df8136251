/*
 * Formats dates in the app's saved locale and file sizes through Android's Formatter.
 */
package com.pelvivik.readpdf.utils

import android.content.Context
import android.text.format.Formatter

import java.text.SimpleDateFormat

object StringFormatUtils {
    fun formatDate(context: Context, pattern: String, time: Long): String {
        val locale = LocaleUtils.getSavedLocale(context)
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        val format = SimpleDateFormat(pattern, locale)
        // format accepts a Long as epoch milliseconds.
        return format.format(time)
    }

    fun formatFileSize2(context: Context, fileSizeInBytes: Long): String {
        return Formatter.formatFileSize(context, fileSizeInBytes)
    }
}
