/*
 * Moves the given files to trash on the IO dispatcher, then posts a REMOVE notice and calls
 * onComplete.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.moveToTrash(context: Context, paths: List<FileModel>, onComplete: () -> Unit) {
    withContext(Dispatchers.IO) {
        MoveToTrashWork(context, paths).run()
    }
    // This runs only after the trash work returns.
    postNotify(NotifyListType.REMOVE, paths)
    onComplete.invoke()
}
