package com.pelvivik.readpdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.SpiltModel
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.PdfUtils
import com.pelvivik.readpdf.widget.pdf.MuPDFCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Split screen's view model: opens the PDF and writes the chosen pages to a new one.
 */
class PdfSpiltViewModel : BaseViewModel() {
    val selectAction = MutableLiveData(SelectAction.SELECT_SPILT)
    /** True while every page is selected (the select-all toggle). */
    val loading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> get() = loading
    /** True while at least one page is selected (the confirm button). */
    val result = MutableLiveData(false)
    val resultState: LiveData<Boolean> get() = result
    lateinit var core: MuPDFCore

    /** Opens [file] for the page thumbnails, unlocked with the password the picker took. */
    fun initPdfCore(file: FileModel) {
        core = PdfUtils.openDocument2(file)!!
        core.document.authenticatePassword(file.password)
    }

    /**
     * Writes the selected [pages] of [file] to a new PDF named [outputPath]; the transfer screen
     * hears the end through PdfUtils' live data.
     */
    fun startSpilt(file: FileModel, pages: List<SpiltModel>, outputPath: String) {
        CoroutineScope(Dispatchers.Main).launch {
            PdfUtils.liveData.value = false
            val startTime = System.currentTimeMillis()
            withContext(Dispatchers.IO) { try {
                PdfUtils.splitFile(App.instance, file, pages, outputPath)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            } }
            PdfUtils.liveData.value = true
            LogUtils.log("startSpilt usedtime " + (System.currentTimeMillis() - startTime) + " ms")
        }
    }
}
