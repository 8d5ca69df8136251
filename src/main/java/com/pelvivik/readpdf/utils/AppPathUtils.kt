/*
 * Empties the pdf2image folder under the internal files directory, creating it first if it is
 * missing.
 */
package com.pelvivik.readpdf.utils

import com.blankj.utilcode.util.PathUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppPathUtils {


    fun refreshPdf2imageFiles() {
        // Runs the work on a background coroutine and returns at once, so callers cannot rely on
        // the folder being empty when this call returns.
        CoroutineScope(Dispatchers.Default).launch {
            val pdf2imagePath: String = PathUtils.getInternalAppFilesPath() + "/pdf2image"
            val pdf2imageDir = File(pdf2imagePath)
            if (!pdf2imageDir.exists()) {
                pdf2imageDir.mkdirs()
            }
            com.blankj.utilcode.util.FileUtils.deleteAllInDir(pdf2imageDir)
        }
    }

}
