/*
 * On first use, copies the demo.zip asset into a temporary cache file and unzips it into
 * demoDirPath. It then deletes the temporary file and sets the persisted is_unzip flag. Later
 * calls return early once the flag is true. The work runs on a background coroutine.
 */
package com.pelvivik.readpdf.utils

import android.content.Context
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ZipUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 解压
 */
object DemoUtils {

    fun unzipDemo(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                var isUnzip: Boolean by Preference("is_unzip", false)
                if (isUnzip) {
                    return@launch
                }
                val dirFile = File(demoDirPath)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                } else {
                    com.blankj.utilcode.util.FileUtils.deleteAllInDir(dirFile)
                }
                val bufferSize = 1024
                val input: InputStream = context.assets.open("demo.zip")

                val tempFile = File(context.cacheDir, "temp.zip")
                FileOutputStream(tempFile).use { output ->
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int
                    // read returns -1 at end of stream, which ends the loop.
                    while (input.read(buffer).also { bytesRead = it } > 0) {
                        output.write(buffer, 0, bytesRead)
                    }
                    input.close()
                }
                ZipUtils.unzipFile(tempFile, dirFile)
                tempFile.delete()
                // Set only after the unzip succeeds, so a failed run is tried again on the next
                // call.
                isUnzip = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Computed once, when the object is first loaded.
     */
    val demoDirPath = PathUtils.getInternalAppFilesPath() + "/readpdf/"

}
