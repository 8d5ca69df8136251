/*
 * Holds the state of the PDF preview screen: the open MuPDFCore, the current mode, the file, the
 * page index and several enable flags, each exposed as LiveData. setFile opens the document and
 * moves the mode to PASSWORD or NORMAL. saveOperate has two jobs: in a special mode it turns the
 * current page's overlay into PDF annotations, and otherwise it writes the edited document back to
 * its own path. Annotations whose author equals the core's author mark unsaved edits, which
 * undoAnnotation deletes and saving makes permanent by blanking the author. Search and image
 * conversion run as coroutine jobs held in fields so they can be cancelled.
 */
package com.pelvivik.readpdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Page
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.AnimationType
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.PdfModeUtils
import com.pelvivik.readpdf.utils.PdfUtils
import com.pelvivik.readpdf.view.anima.TransferAnimationActivity
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import com.pelvivik.readpdf.widget.pdf.MuPDFCore
import com.pelvivik.readpdf.widget.pdf.PageView
import com.pelvivik.readpdf.widget.pdf.PdfViewer
import com.pelvivik.readpdf.widget.pdf.SearchTaskResult
import com.pelvivik.readpdf.widget.pdf.edit.DrawLineEditEntity
import com.pelvivik.readpdf.widget.pdf.edit.HighLightEditEntity
import com.pelvivik.readpdf.widget.pdf.edit.StripperLineEditEntity
import com.pelvivik.readpdf.widget.pdf.edit.UnderLineEditEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

class PdfPreviewViewModel : DocumentViewModel() {

    /**
     * setFile clears this when the document needs no password; no code in this class sets it to
     * true.
     */
    var passwordPending = false
    /**
     * Set to true once an annotation has been added and back to false after a save or an undo;
     * saveOperate writes the file only while it is true.
     */
    var editing = false
    /**
     * Cancelled at the start of every search, so only the newest search keeps running and writes
     * SearchTaskResult.empty.
     */
    private var searchJob: Job? = null
    /**
     * Holds the pdfToImage coroutine started by startConvertTask, so a caller can cancel the
     * conversion.
     */
    @JvmField var convertJob: Job? = null

    /**
     * Stays null until setFile opens a document, and while it is null pageCount reads 0.
     */
    @JvmField var core: MuPDFCore? = null

    private val mutableMode = MutableLiveData(PdfMode.NORMAL)
    val mode: LiveData<PdfMode> = mutableMode
    private val mutableFile = MutableLiveData(FileModel())
    val file: LiveData<FileModel> = mutableFile
    private val mutablePageIndex = MutableLiveData(0)
    val pageIndex: LiveData<Int> = mutablePageIndex
    @JvmField val undoEnabled = MutableLiveData(false)
    val undoEnabledState: LiveData<Boolean> = undoEnabled
    val saveEnabled = MutableLiveData(false)
    val saveEnabledState: LiveData<Boolean> = saveEnabled
    val searchEnabled = MutableLiveData(false)
    val searchEnabledState: LiveData<Boolean> = searchEnabled
    /**
     * Set by setFile to true when the file name is empty.
     */
    private val emptyFile = MutableLiveData(false)
    val emptyFileState: LiveData<Boolean> = emptyFile

    /**
     * The value is set inside viewModelScope, so the write runs on the main thread, which
     * LiveData.setValue requires.
     */
    fun changeMode(operateType: PdfMode) {
        viewModelScope.launch {
            mutableMode.value = operateType
        }
    }

    fun changePageIndex(index: Int) {
        viewModelScope.launch {
            mutablePageIndex.value = index
        }
    }

    fun setFile(file: FileModel) {
        viewModelScope.launch {
            try {
                // 发送文件设置更新信号
                mutableFile.value = file
                emptyFile.value = file.name.isEmpty()
                // 打开文件
                core = PdfUtils.openDocument2(file)!!
                val resolution = max((pageCount - 1).toDouble(), 1.0).toInt()
                val DEFAULT_SIZE = 9
                var sTargetHResMultiplier = (resolution + DEFAULT_SIZE) / resolution
                // 检查是否需要输入密码
                var pdfDocument = core?.let {
                    // needsPassword is read while holding the core's lock, the same lock that
                    // search and save take; a null core counts as needing no password.
                    synchronized(it) {
                        it.document!!.needsPassword()
                    }
                } ?: false
                // Returning here skips the final changeMode(NORMAL), so the mode stays PASSWORD
                // until a password is handled. Any exception, including a null document from
                // openDocument2, falls through to NORMAL instead.
                if (pdfDocument) {
                    changeMode(PdfMode.PASSWORD)
                    return@launch
                } else {
                    passwordPending = false
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            changeMode(PdfMode.NORMAL)
        }
    }

    val pageCount: Int get() {
        return core?.pageCount ?: 0
    }

    fun recordOrRemoveBookmarks(file: FileModel) {
        viewModelScope.launch {
            // Adding or removing the bookmark runs on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                // A file no longer bookmarked loses its bookmark, and a bookmarked one gets one.
                if (!file.isBookmarked) {
                    // 若为取消则处理本地删除
                    removeBookmark(file.filePath)
                } else {
                    // 添加入收藏
                    addBookmark(file.filePath)
                }
            }
        }
    }

    fun saveOperate(pdfContext: PdfPreviewActivity, pdfView: PdfViewer) {
        // A null mode is checked as EDIT. The special-mode branch commits the overlay, and the
        // other branch saves the document.
        if (PdfModeUtils.isSpecialMode(mode.value ?: PdfMode.EDIT)) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val pageView = pdfView.displayedView as PageView
                    val muPDFCore = pageView.muPDFCore
                    val page = pageView.page


                    // The mode picks the entity type. For example, EDIT_DRAW builds a
                    // DrawLineEditEntity, which the code below sends to addInkAnnotations. Any
                    // mode not listed falls back to a highlight entity.
                    val currentEntity = pageView.operateView!!.let {
                        when (mode.value) {
                            PdfMode.EDIT_HIGH_LIGHT -> HighLightEditEntity(
                                context = pageView.operateView!!.context,
                                operateView = it
                            )

                            PdfMode.EDIT_UNDER_LINE -> UnderLineEditEntity(
                                context = pageView.operateView!!.context, operateView = it
                            )

                            PdfMode.EDIT_STRIPPER -> StripperLineEditEntity(
                                context = pageView.operateView!!.context, operateView = it
                            )

                            PdfMode.EDIT_DRAW -> DrawLineEditEntity(
                                context = pageView.operateView!!.context, operateView = it
                            )

                            else -> HighLightEditEntity(
                                context = pageView.operateView!!.context, operateView = it
                            )
                        }
                    }

                    var asPDF: PDFPage? = null
                    // updatePage and the read of muPDFCore.page happen under the same lock, so the
                    // page that gets the annotation is the one just updated. A page that is not a
                    // PDFPage gets no annotation.
                    synchronized(muPDFCore) {
                        muPDFCore.updatePage(page, true)
                        val currentPage = muPDFCore.page
                        if (currentPage is PDFPage) {
                            asPDF = currentPage
                        }
                        if (asPDF != null) {
                            // Only drawing becomes ink annotations. Highlight, underline and
                            // strike-out entities all go through addHighlightAnnotation.
                            if (PdfMode.EDIT_DRAW == currentEntity.getMode()) {
                                // 绘画
                                muPDFCore.addInkAnnotations(asPDF!!, currentEntity)
                            } else {
                                // 功能注释
                                muPDFCore.addHighlightAnnotation(asPDF!!, currentEntity)
                            }
                        }
                    }
                }

                // This runs back on the main thread after the IO work. The viewer drops its cached
                // page and redraws, and both the view model and the viewer return to EDIT mode.
                editing = true
                pdfView.clearCurrentPage()
                pdfView.refresh()
                changeMode(PdfMode.EDIT)
                pdfView.pdfMode = PdfMode.EDIT
            }

        } else {
            "file_edit_save_click".logEventOrEmptyBundle()
            if (editing) {
                viewModelScope.launch {
                    // PdfUtils.liveData is false while the save runs and set back to true once the
                    // save finishes.
                    PdfUtils.liveData.value = false
                    withContext(Dispatchers.IO) {
                        val pdfDocument: Document? = core?.document
                        if (pdfDocument != null) {
                            // Every page is loaded and scanned. Blanking the author on annotations
                            // that match core.author means a later undoAnnotation no longer finds
                            // them, which makes the edits permanent.
                            for (i in 0 until pageCount) {
                                val page: Page? = pdfDocument.loadPage(i)
                                val asPDF: PDFPage? = page as? PDFPage
                                if (asPDF != null && asPDF.annotations != null) {
                                    for (annotation in asPDF.annotations) {
                                        if (annotation.author == core?.author) {
                                            // 属性改回正常状态（删除标志）
                                            LogUtils.log("updateAllAnnotations " + annotation.author)
                                            annotation.author = ""
                                            annotation.update()
                                        }
                                    }
                                }
                                // Each page loaded for the scan is destroyed before the next one
                                // loads.
                                page?.destroy()
                            }


                            val savadFile = mutableFile.value!!
                            val filePath = savadFile.filePath
                            val paths = filePath
                            var pdf = pdfDocument.asPDF()

                            // The document is saved over its own file path with an empty options
                            // string, and that path is then passed to scanMediaFiles.
                            pdf.save(paths, "")
                            val files = listOf(paths)

                            FileUtils.scanMediaFiles(pdfView.context, files)
                        }
                    }
                    editing = false
                    pdfView.refresh()
                    changeMode(PdfMode.NORMAL)
                    pdfView.pdfMode = PdfMode.NORMAL
                    PdfUtils.liveData.value = true
                }
                // 跳转转场
                pdfContext.startActivity(
                    TransferAnimationActivity.createIntent(
                        pdfContext, AnimationType.PDF_SAVE, null
                    )
                )
            } else {
                // When nothing was edited, only a toast is shown and nothing is written.
                pdfContext.showToast(R.string.empty)
            }
        }
    }

    fun startConvertTask(
        fileModel: FileModel,
        showContent: (Int) -> Unit,
        hideProgress: (String?) -> Unit,
    ) {
        convertJob = viewModelScope.launch {
            PdfUtils.pdfToImage(fileModel, showContent, hideProgress)
        }

    }

    /** Finds the first page from [parseInt] with hits, stepping by [step] (1 forward, -1 backward). */
    fun startSearch(parseInt: Int, text: String, step: Int = 1) {
        // Cancelling the previous job first stops two searches from moving the core's current page
        // at the same time.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            changeMode(PdfMode.SEARCHING)
            // The result is cleared before scanning, so a search with no hits leaves it null.
            SearchTaskResult.empty = null
            val max = pageCount
            val mSearchStartIndex = parseInt
            var index = mSearchStartIndex
            // The index moves by step until it leaves 0 until pageCount. For example, start 3 with
            // step -1 on a 10-page file checks pages 3, 2, 1 and 0, then stops at -1.
            while (index in 0 until max) {
                val found =
                    core?.let {
                        synchronized(it) {
                            // gotoPage changes the core's current page. That change and the search
                            // on that page are done under one lock so they stay paired.
                            it.gotoPage(index)
                            it.page!!.search(text)
                        }
                    }
                // Stops at the first page from the start index, in the search's direction, that
                // has hits. SearchTaskResult.empty stays null when no page matches.
                if (!found.isNullOrEmpty()) {
                    SearchTaskResult.empty = SearchTaskResult(index, found)
                    break
                }
                index += step
            }
            // A forward search starting from page 0 reports SEARCH_DONE, and any other search
            // reports SEARCH_DONE_DIRECTION.
            changeMode(if (mSearchStartIndex == 0 && step > 0) PdfMode.SEARCH_DONE else PdfMode.SEARCH_DONE_DIRECTION)
        }


    }

    /**
     * Deletes every annotation on every page whose author equals core.author, which are the
     * annotations that a save has not yet blanked, then refreshes the viewer and returns to NORMAL
     * mode.
     */
    fun undoAnnotation(pdfView: PdfViewer) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val pdfDocument: Document = core?.document!!
                for (i in 0 until pageCount) {
                    val page: Page? = pdfDocument.loadPage(i)
                    val asPDF: PDFPage? = page as? PDFPage
                    if (asPDF != null && asPDF.annotations != null) {
                        for (annotation in asPDF.annotations) {
                            if (annotation.author == core?.author) {
                                // 删除
                                asPDF.deleteAnnotation(annotation)
                            }
                        }
                    }
                    // Each loaded page is destroyed after its annotations are handled.
                    page?.destroy()
                }

            }
            // The refresh and the mode change run on the main thread once the IO deletion has
            // finished.
            pdfView.refresh()
            editing = false
            changeMode(PdfMode.NORMAL)
        }
    }
}
