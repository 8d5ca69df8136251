/*
 * Renames a document within its own folder, keeping its extension, and carries its view record and
 * bookmark over to the new path before renaming on disk. All file and database work runs on the IO
 * dispatcher, and the CHANGE notice is posted afterwards.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.ViewRecord
import com.pelvivik.readpdf.data.enums.NotifyListType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.rename(context: Context, newName: String, file: FileModel) {
    withContext(Dispatchers.IO) {
        val oldFile = File(file.filePath)

        val extension = oldFile.extension
        val nameParent = oldFile.parent!!
        // For example, /docs/a.pdf renamed to b gives /docs/b.pdf.
        val newFile = File(nameParent + File.separator + newName + "." + extension)

        documentDaoLazy.value.findByPath(file.filePath)?.let {
            documentDaoLazy.value.delete(it)
            // Reinserting with the stored insertOrUpdateTime keeps the original view time under
            // the new path.
            documentDaoLazy.value.insert(ViewRecord(newFile.path, it.insertOrUpdateTime))
        }

        bookmarksDaoLazy.value.findByPath(file.filePath)?.let {
            removeBookmark(file.filePath)
            addBookmark(newFile.path)
        }

        val newNameFile = newName + "." + extension
        FileUtils.rename(file.filePath, newNameFile)
        file.name = newNameFile
        file.path = nameParent + File.separator + newNameFile

        com.pelvivik.readpdf.utils.FileUtils.scanMediaFiles(context, listOf(file.filePath))
    }
    postNotify(NotifyListType.CHANGE, listOf(file))
}
