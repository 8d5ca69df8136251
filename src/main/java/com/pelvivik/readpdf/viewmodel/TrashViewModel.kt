/*
 * Holds the trash screen state. trashList is the full listing read from the app's trash directory,
 * and trashes is the current selection pushed in by the screen. Summary and select-all values are
 * derived from the selection. Loading, restoring and deleting run TrashUtils on the IO dispatcher,
 * then switch to Main to publish the fresh listing and run the caller's callback. Loading is
 * posted true before that work and false after it.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.utils.TrashUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrashViewModel : BaseViewModel() {
    @JvmField val trashList = MutableLiveData<List<TrashFile>>()
    val trashListView: LiveData<List<TrashFile>> get() = trashList

    val trashes = MutableLiveData<List<TrashFile>>()
    val trashesView: LiveData<List<TrashFile>> get() = trashes

    @JvmField val loading = MutableLiveData<Boolean>()
    val loadingView: LiveData<Boolean> get() = loading

    /**
     * Pairs the selection count with its summed size. For example, two files of 100 and 250 give
     * (2, 350).
     */
    val trashSummary = trashesView.map { files ->
        files.size to files.sumOf { it.size }
    }

    @JvmField val editMode = MutableLiveData<Boolean>()
    val editModeView: LiveData<Boolean> get() = editMode

    /**
     * True while every listed file is selected (a non-empty selection as long as trashList);
     * the select-all icon shows it.
     */
    @JvmField val allSelected = MediatorLiveData<Boolean>().apply {
        // Only the counts are compared, not the items, so this means "all selected" only if the
        // selection is drawn from trashList. The lambda reruns whenever either source changes.
        val update = { _: Any? -> value = !trashes.value.isNullOrEmpty() && trashList.value?.size == trashes.value?.size }
        addSource(trashList, update)
        addSource(trashes, update)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setTrashes(trashes: List<TrashFile>) {
        this.trashes.value = trashes
    }

    fun getAllTrashFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this coroutine runs on an IO thread.
            loading.postValue(true)

            val files = TrashUtils.getAllTrashFilesFromAppDir()

            // Switching to Main sets trashList synchronously, before the posted false for loading
            // is queued.
            withContext(Dispatchers.Main) {
                trashList.value = files
            }

            loading.postValue(false)
        }
    }

    fun restore(context: Context, list: List<TrashFile>, function: (restored: List<FileModel>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            val restored = TrashUtils.restoreByFiles(context, files = list)

            // When nothing is restored, the listing is left as is and the callback is never
            // invoked.
            if (restored.isEmpty()) {
                loading.postValue(false)
                return@launch
            }

            val files = TrashUtils.getAllTrashFilesFromAppDir()
            withContext(Dispatchers.Main) {
                trashList.value = files

                // Edit mode is left only when no trash files remain.
                if (files.isEmpty() && editMode.value == true) {
                    editMode.value = false
                }

                // Runs on the main thread after trashList and editMode are updated, receiving the
                // restored entries.
                function(restored)

            }

            loading.postValue(false)

        }
    }

    fun delete(context: Context, list: List<TrashFile>, function: () -> Unit) {

        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)

            // Only each file's trashPath is handed over, copied into a new ArrayList.
            TrashUtils.deleteByPaths(context = context, ArrayList(list.map { it.trashPath }))

            val files = TrashUtils.getAllTrashFilesFromAppDir()

            withContext(Dispatchers.Main) {
                trashList.value = files

                if (files.isEmpty() && editMode.value == true) {
                    editMode.value = false
                }

                // Like restore's callback, this runs on Main after the refreshed listing is
                // published, but it receives no result.
                function()

            }

            loading.postValue(false)
        }
    }
}
