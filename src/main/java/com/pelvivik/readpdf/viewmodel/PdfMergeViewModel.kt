/*
 * Holds state for a PDF merge screen and runs the merge: startMerge sets PdfUtils.liveData to
 * false, runs PdfUtils.mergeFiles on the IO dispatcher, then sets it back to true and logs the
 * elapsed milliseconds.
 */
package com.pelvivik.readpdf.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.PdfUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfMergeViewModel : BaseViewModel() {
    val selectAction = MutableLiveData(SelectAction.SELECT_MERGE)
    /** Enables the merge button: true while two or more files are listed. */
    val enabledFlag = MutableLiveData<Any>()
    fun startMerge(name: String, fileModels: List<FileModel>) {
        // Launches on the main dispatcher so both liveData assignments happen on the main thread,
        // while withContext moves the merge itself off it.
        CoroutineScope(Dispatchers.Main).launch {
            PdfUtils.liveData.value = false
            val startTime = System.currentTimeMillis()
            withContext(Dispatchers.IO) { try {
                PdfUtils.mergeFiles(App.instance, fileModels, name)
            } catch (throwable: Throwable) {
                // A failure is only printed, so liveData still returns to true afterwards.
                throwable.printStackTrace()
            } }
            val endTime = System.currentTimeMillis()
            PdfUtils.liveData.value = true
            LogUtils.log("startMerge usedtime " + (endTime - startTime) + " ms");
        } }
}
