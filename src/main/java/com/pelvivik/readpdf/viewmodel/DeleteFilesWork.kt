/*
 * Deletes the given files or folders on the IO dispatcher, drops each matching entry from the view
 * model's currentFiles and rescans the paths to refresh the gallery. Only after that does it post
 * a REMOVE notification and run the callback.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import com.blankj.utilcode.util.FileUtils as BlankjFileUtils
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteFilesWork(
    private val files: List<FileModel>,
    private val viewModel: MainViewModel,
    private val callback: () -> Unit,
    private val context: Context)
{

    suspend fun run() {
        withContext(Dispatchers.IO) {
            files.forEach {
                // Entries with no File are skipped on disk, yet they are still removed from the
                // list and notified.
                val file = BlankjFileUtils.getFileByPath(it.filePath) ?: return@forEach
                if (file.isDirectory) {
                    BlankjFileUtils.delete(file)
                } else {
                    if (file.exists() && file.isFile) {
                        file.delete()
                    }
                }
            }

            files.forEach { fileModel ->
                val listFile = viewModel.currentFiles
                for (i in listFile.indices) {
                    if (fileModel == listFile[i]) {
                        // Only the first equal entry is removed; the break stops the loop from
                        // indexing past the shortened list.
                        listFile.removeAt(i)
                        break
                    }
                }
            }

            // refresh gallery
            val path = files.map { it.filePath }
            FileUtils.scanMediaFiles(context, path)
        }
        viewModel.postNotify(NotifyListType.REMOVE, files)
        callback.invoke()
    }
}
