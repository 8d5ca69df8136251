/*
 * Backs the main document screen by holding the LiveData the UI observes (permission state,
 * progress, mode, file list, selection, storage usage and list-change notices) and the shared
 * mutable state that the work classes and task functions read and write: currentFiles, sortType,
 * exportPath, selectedFile and the jobs. Most public methods only launch a coroutine in
 * viewModelScope and hand the ViewModel to a work class or to an aliased top-level task, so the
 * real work happens there. getListInCache builds a tab's list from currentFiles, filtered by view
 * records or bookmarks, refreshes each entry's bookmark, viewed and password flags, and returns a
 * sorted copy.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.ViewRecord
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.data.enums.ListType
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.data.enums.SortType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.ext.toFileModel
import com.pelvivik.readpdf.utils.ActivityLifeTracker
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.PdfUtils
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.view.main.DismissDialogsAction
import com.pelvivik.readpdf.view.main.MainActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pelvivik.readpdf.viewmodel.moveToTrash as moveToTrashTask
import com.pelvivik.readpdf.viewmodel.recordOrRemoveBookmarks as recordOrRemoveBookmarksTask
import com.pelvivik.readpdf.viewmodel.recordView as recordViewTask
import com.pelvivik.readpdf.viewmodel.recordViewLog as recordViewLogTask
import com.pelvivik.readpdf.viewmodel.refreshList as refreshListTask
import com.pelvivik.readpdf.viewmodel.rename as renameTask
import com.pelvivik.readpdf.viewmodel.search as searchTask
import com.pelvivik.readpdf.viewmodel.startCheckTask as checkTask
import com.pelvivik.readpdf.viewmodel.startConvertTask as convertTask
import com.pelvivik.readpdf.viewmodel.startDefaultTimer as defaultTimerTask
import com.pelvivik.readpdf.viewmodel.unlockFile as unlockTask

class MainViewModel : DocumentViewModel() {
    companion object {
        // An ad placeholder follows every eighth file, starting after the first one.
        fun insertAds(list: List<FileModel>): ArrayList<FileModel> {
            val mList = ArrayList<FileModel>()
            list.forEachIndexed { index, t ->
                mList.add(t)
                // With ten files, ads go after indexes 0 and 8, so the result holds twelve
                // entries; an empty input gives an empty list, and the input list is never
                // changed.
                if (index % 8 == 0) {
                    mList.add(FileModel().apply {
                        listType = ListType.AD
                    })
                }
            }
            return mList
        }
    }

    var isLoading = false
    /**
     * Each startConvertTask call stores its new job here, replacing the previous reference.
     */
    @JvmField var convertJob: Job? = null
    /**
     * Cancelled before each new check, so at most one permission check launched here runs at a
     * time.
     */
    private var checkJob: Job? = null
    var selectedFile: FileModel? = null
    var pageCount: Int = 0
    /**
     * Read once when the ViewModel is built; later changes reach observers only through explicit
     * updates.
     */
    internal val permissionGranted = MutableLiveData(PermissionUtils.hasAllPermissions())
    /**
     * Same object as permissionGranted, not a copy, so a write through either name reaches the
     * same observers; the other paired fields below follow this pattern.
     */
    @JvmField val permissionGrantedData = permissionGranted
    private val progressLive = MutableLiveData(0)
    val progressData = progressLive
    private val modeLive = MutableLiveData(MainModel.NORMAL)
    @JvmField val modeData = modeLive
    /**
     * Insertion-ordered, so iterating it yields tabs in the order they were first put in.
     */
    val cacheMap: LinkedHashMap<MainEnum, MutableLiveData<Any?>> = LinkedHashMap()
    internal val fileListLive = MutableLiveData<List<FileModel>>()
    val fileListData = fileListLive
    val selectionModeLive = MutableLiveData(false)
    val selectionModeData = selectionModeLive
    internal val storageUsageLive = MutableLiveData<Pair<Long, Long>>(Pair(0, 0))
    @JvmField val storageUsageData = storageUsageLive
    /**
     * Starts as a CopyOnWriteArrayList, whose iterators walk a snapshot, so the firstOrNull scans
     * in getListInCache don't fail if another coroutine edits the list meanwhile.
     */
    var currentFiles: MutableList<FileModel> = CopyOnWriteArrayList()
    /**
     * Set by copyPdfFile before saving and reset to empty if the export throws.
     */
    var exportPath: String = ""
    var sortType = SortType.SORT_TIME
    private val notifyLive = MutableLiveData<Pair<NotifyListType, List<FileModel>>>()
    val notifyData = notifyLive
    var authorizePending = true
    /**
     * False until the main screen has resumed once, so the rate and default dialogs wait a visit.
     */
    var mIsCanShowDefault = false
    /**
     * Set while the chosen files are out to a share sheet.
     */
    var isSharing = false
    /**
     * The document tab (PDF, Word, Excel, PPT) shown on the documents page.
     */
    var currentPage = 0
    /**
     * Suspends because of the DAO calls; every branch ends in fillLockAndBookmarksStatus and then
     * a sort by sortType.
     */
    internal suspend fun getListInCache(me: MainEnum): List<FileModel> {
        var files: List<FileModel> = when (me) {
            // Returns the shared list itself, so the flag updates below write into the same
            // FileModel objects other lists hold.
            MainEnum.DOCUMENT -> currentFiles
            MainEnum.VIEWED -> {
                val arr = CopyOnWriteArrayList<FileModel>()
                documentDaoLazy.value.getAll().forEach { record ->
                    val file = File(record.path)
                    // A view record whose file is gone is rewritten with the current time rather
                    // than deleted, and it is left out of the result.
                    if (!file.exists()) {
                        documentDaoLazy.value.update(
                            ViewRecord(
                                record.path,
                                System.currentTimeMillis()
                            )
                        )
                    } else {
                        // Only files already in currentFiles, matched by exact path, appear; a
                        // record for an existing file not in currentFiles is skipped.
                        currentFiles.firstOrNull { it.filePath == record.path }?.let {
                            arr.add(it)
                        }
                    }
                }
                arr
            }

            MainEnum.BOOKMARKS -> {
                val arr = CopyOnWriteArrayList<FileModel>()
                val bookmarks = bookmarksDaoLazy.value.getAll()
                for (bookmark in bookmarks) {
                    val file = File(bookmark.path)
                    if (!file.exists()) {
                        // Bookmarks pointing at missing files are removed from storage as they are
                        // met.
                        removeBookmark(bookmark.path)
                        continue
                    }
                    currentFiles.firstOrNull {
                        it.filePath == bookmark.path
                    }?.let {
                        arr.add(it)
                    }
                }
                arr
            }
            else -> currentFiles
        }
        files = fillLockAndBookmarksStatus(files)
        return when (sortType) {
            // Each branch returns a new sorted list; the list built above keeps its order.
            SortType.SORT_TIME -> return files.sortedByDescending { it.lastModified }
            SortType.SORT_NAME_A2Z -> return files.sortedBy { it.name }
            SortType.SORT_NAME_Z2A -> return files.sortedByDescending {
                // Entries with an empty path or the text "null" get the empty string as key, so
                // they come after every named file.
                if (it.filePath.isEmpty() || it.filePath == "null") {
                    return@sortedByDescending ""
                } else {
                    return@sortedByDescending it.name
                }
            }
            SortType.SORT_TIME_OLD2NEW -> return files.sortedBy { it.lastModified }
        }
    }

    /**
     * Does one bookmark lookup, one view check and, for PDFs, one document open per file, so cost
     * grows with list length; it mutates and returns the same list it was given.
     */
    suspend fun fillLockAndBookmarksStatus(files: List<FileModel>): List<FileModel> {
        files.forEach {
            val path = it.filePath
            val bookmarkEntity = bookmarksDaoLazy.value.findByPath(path)
            it.isBookmarked = bookmarkEntity != null
            val viewed = checkIsView(it)
            it.isUnviewed = !viewed
            // Only PDFs are opened, to read the password flag. If opening fails, the failure is
            // printed and isEncrypted keeps its old value.
            if (FileUtils.getDocumentType(it.mimeType) == DocumentType.PDF) {
                runCatching {
                    val document = it.openDocument()
                    it.isEncrypted = document.needsPassword()
                    document.destroy()
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }
        return files
    }

    fun unlockFile(requestContext: Context, fileModel: FileModel, openBlock: () -> Unit) {
        viewModelScope.launch {
            unlockTask(fileModel, openBlock, requestContext)
        }
    }

    fun setMode(model: MainModel) {
        modeLive.value = model
        // Only switching to NORMAL clears selection mode; other modes leave it as it was.
        if (modeLive.value == MainModel.NORMAL) {
            selectionModeLive.value = false
        }
    }

    fun setProgress(progress: Int) {
        // LiveData.value must be set on the main thread, unlike postNotify, which uses postValue
        // and can be called from any thread.
        progressLive.value = progress
    }

    fun copyPdfFile(requestContext: MainActivity, file: File, name: String) {
        viewModelScope.launch {
            // Set on the main thread before the IO work, then set back to true only after it ends.
            PdfUtils.liveData.value = false
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    // Assigned before the save, and cleared again below if the export fails.
                    exportPath = PdfUtils.buildOutputPath(requestContext, name, "pdf")
                    val filePath = file.path
                    val fileModel = filePath.toFileModel()
                    val document = fileModel.openDocument()
                    try {
                        document.save(exportPath, "")
                    } finally {
                        document.destroy()
                    }
                    // The source is removed only after a successful save; if save throws, the
                    // catch below skips the deletion and the source stays.
                    if (file.isDirectory) {
                        // Directories go through the utilcode helper, which deletes their contents
                        // too; plain files use File.delete.
                        com.blankj.utilcode.util.FileUtils.delete(file)
                    } else if (file.exists() && file.isFile) {
                        file.delete()
                    }
                    com.pelvivik.readpdf.utils.FileUtils.scanMediaFiles(
                        requestContext,
                        listOf(exportPath)
                    )
                }.onFailure {
                    exportPath = ""
                    it.printStackTrace()
                }
            }
            // Runs whether the export succeeded or failed, because the failure was caught inside
            // the IO block.
            PdfUtils.liveData.value = true
            // Reloads the document tab so the new file shows up.
            loadFileList(MainEnum.DOCUMENT)
        }
    }

    fun deleteFiles(
        context: Context,
        fileModels: List<FileModel>,
        deleteAction: () -> Unit
    ) {
        viewModelScope.launch {
            DeleteFilesWork(fileModels, this@MainViewModel, deleteAction, context).run()
        }
    }

    fun deleteTempFile(file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            DeleteTempFileWork(file).run()
        }
    }

    fun loadFileList(me: MainEnum) {
        viewModelScope.launch {
            // The loader is given the ViewModel and the tab to load.
            FileListLoader(this@MainViewModel, me).run()
        }
    }

    fun loadStorageUsage() {
        viewModelScope.launch {
            StorageUsageWork(this@MainViewModel).run()
        }
    }

    fun lockFile(requestContext: Context, fileModel: FileModel, finishBlock: () -> Unit) {
        viewModelScope.launch {
            LockFileWork(fileModel, this@MainViewModel, finishBlock, requestContext).run()
        }
    }

    fun moveToTrash(
        context: MainActivity,
        fileModels: List<FileModel>,
        action: DismissDialogsAction
    ) {
        viewModelScope.launch {
            moveToTrashTask(context, fileModels, action)
        }
    }

    fun postNotify(type: NotifyListType, list: List<FileModel>) {
        // postValue keeps only the latest pending pair if several posts land before the main
        // thread runs.
        notifyLive.postValue(Pair(type, list))
    }

    fun toggleBookmark(fileModel: FileModel) {
        viewModelScope.launch {
            recordOrRemoveBookmarksTask(fileModel)
        }
    }

    fun recordView(fileModel: FileModel) {
        viewModelScope.launch {
            // Both records run in separate coroutines, so neither waits for the other, and the
            // notify below is posted before either has finished.
            recordViewTask(fileModel)
        }
        viewModelScope.launch {
            recordViewLogTask(fileModel)
        }
        postNotify(NotifyListType.VIEW, listOf(fileModel))
    }

    fun refreshList(me: MainEnum?) {
        // Unlike most launches here, this one runs on the IO dispatcher, so the task starts off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            refreshListTask(me)
        }
    }

    fun renameFile(context: MainActivity, name: String, fileModel: FileModel) {
        viewModelScope.launch {
            renameTask(context, name, fileModel)
        }
    }

    fun search(text: String) {
        viewModelScope.launch {
            searchTask(text)
        }
    }

    fun startCheckTask(requestContext: Context, onGranted: () -> Unit) {
        // These flags are set before the previous check is cancelled and the new one launched.
        ActivityLifeTracker.homePending.set(true)
        authorizePending = false
        "file_authorize_click".logEventOrEmptyBundle()
        checkJob?.cancel()
        checkJob = viewModelScope.launch {
            checkTask(requestContext, onGranted)
        }
    }

    fun startConvertTask(
        fileModel: FileModel,
        progressBlock: (progress: Int) -> Unit,
        finishBlock: (path: String) -> Unit
    ) {
        convertJob = viewModelScope.launch {
            // The task passes untyped values; progress is cast to Int, and the finish callback
            // runs only when the path is not null.
            convertTask(fileModel, { progressBlock(it as Int) }, { (it as String?)?.let(finishBlock) })
        }
    }

    fun startDefaultTimer(context: Context) {
        // Launched on the IO dispatcher with the given context.
        viewModelScope.launch(Dispatchers.IO) {
            defaultTimerTask(context)
        }
    }
}
