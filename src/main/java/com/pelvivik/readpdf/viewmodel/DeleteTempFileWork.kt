/*
 * Deletes one optional file synchronously: a directory through the Blankj helper, an existing
 * plain file directly, and null does nothing.
 */
package com.pelvivik.readpdf.viewmodel

import com.blankj.utilcode.util.FileUtils as BlankjFileUtils
import java.io.File

internal class DeleteTempFileWork(private val file: File?) {

    fun run() {
        file?.let {
            if (it.isDirectory)
                BlankjFileUtils.delete(it)
            else
                if (it.exists() && it.isFile)
                    it.delete()
        }
    }
}
