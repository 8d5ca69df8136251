/*
 * ViewModel behind a PDF picker that lists device PDFs for merging, locking or unlocking, and runs
 * lock, unlock and convert tasks. getSelectList scans document files on the IO dispatcher, keeps
 * only PDFs, and marks those already in the caller's list as selected. It then checks whether each
 * file needs a password, filters by the current selectAction, sorts newest first and publishes the
 * result to selectList. lockFile and unlockFile do their PdfUtils work on IO, then run the
 * callback back on viewModelScope's main dispatcher.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.PdfUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfSelectViewModel : BaseViewModel() {
    /**
     * Starts as SELECT_MERGE, where getSelectList keeps every PDF. It is read during the scan, so
     * set it before calling getSelectList to get lock or unlock filtering.
     */
    private val selectAction = MutableLiveData(SelectAction.SELECT_MERGE)
    val selectActionLive get() = selectAction
    private val selectList = MutableLiveData<ArrayList<FileModel>>()
    val selectListLive get() = selectList
    private val selectCount = MutableLiveData<Int>()
    val selectCountLive get() = selectCount

    var convertJob: Job? = null;

    fun getSelectList(allFiles: ArrayList<FileModel>) {
        viewModelScope.launch {
            val starttime = System.currentTimeMillis()
            // Counts the caller's list, not the scan result. For example, passing 3 files gives 3
            // even if the scan finds none of them.
            selectCount.value = allFiles.size
            val list = withContext(Dispatchers.IO) {
                // toMutableList gives a list the iterator can remove from, so non-PDFs are dropped
                // in the same pass.
                val allList = FileUtils.listDocumentFiles().toMutableList()
                val iterator = allList.iterator()
                while (iterator.hasNext()) {
                    val fileModel = iterator.next()
                    if (FileUtils.getDocumentType(fileModel.mimeType) != DocumentType.PDF) {
                        iterator.remove()
                        continue
                    }
                    // Matches by FileModel equality. Files already in the passed list are marked
                    // selected.
                    if (allFiles.contains(fileModel)) {
                        fileModel.isSelected = true
                    }
                    // If opening fails, the error is only logged, isEncrypted keeps its earlier value
                    // and the file stays in the list.
                    try {
                        val document = fileModel.openDocument()
                        val needsPassword = document.needsPassword()
                        // isEncrypted records whether the PDF needs a password. The lock list keeps
                        // only files without one, and the unlock list only files with one.
                        fileModel.isEncrypted = needsPassword
                        document.destroy()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                // Example: with SELECT_UNLOCK, encrypted A (older), encrypted B (newer) and plain
                // C give [B, A].
                when (selectAction.value) {
                    SelectAction.SELECT_LOCK -> {
                        allList.filter { !it.isEncrypted }
                            .sortedByDescending { file -> file.lastModified }
                    }

                    SelectAction.SELECT_UNLOCK -> {
                        allList.filter { it.isEncrypted }
                            .sortedByDescending { file -> file.lastModified }
                    }

                    else -> {
                        allList.sortedByDescending { it.lastModified }
                    }
                }
            }
            LogUtils.log("getList usedtime " + (System.currentTimeMillis() - starttime) + " ms")
            // The filter and sort steps return a plain List, so it is copied into the ArrayList
            // the LiveData holds. This runs after withContext, back on the main dispatcher.
            selectList.value = ArrayList(list)
        }
    }

    /**
     * Any error from encryptFile is only printed, and function runs either way, so the callback
     * alone does not show that encryption succeeded.
     */
    fun lockFile(context: Context, fileModel: FileModel, function: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    PdfUtils.encryptFile(context, fileModel)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            function()
        }
    }

    fun startConvertTask(
        fileModel: FileModel,
        function: (Int) -> Unit,
        function1: (String?) -> Unit
    ) {
        // Each call replaces convertJob, so cancelling through the field reaches only the latest
        // task. The progress and result lambdas go straight to PdfUtils.pdfToImage.
        convertJob =
            viewModelScope.launch {
                PdfUtils.pdfToImage(fileModel, function, function1)
            }
    }

    /**
     * Like lockFile, errors from decryptFile are printed and function still runs afterwards.
     */
    fun unlockFile(context: Context, fileModel: FileModel, function: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    PdfUtils.decryptFile(context, fileModel)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            function()
        }
    }

}
