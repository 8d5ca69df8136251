/*
 * Observes values for a FileListFragment and, by the type given at construction, reads each value
 * as a cloud user flag, a list update pair, a sort type or a display mode. It works both as a
 * plain function and as an androidx Observer, because onChanged just forwards to invoke. The cloud
 * mode re-subscribes a CloudResultHandler to the cached LiveData for the fragment's MainEnum. The
 * list mode hands the pair to applyNotify on the main dispatcher. The sort mode stores the type
 * and refreshes the recent list.
 */
package com.pelvivik.readpdf.view.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.data.enums.SortType
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.ext.getMainEnum
import com.pelvivik.readpdf.view.cloud.CloudResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileListObserver(private val fragment: FileListFragment, private val type: Int) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)
    companion object {
        private const val MODE_CLOUD_BOOL = 0
        private const val MODE_DATA_LIST_PAIR = 1
        private const val MODE_SORT_TYPE = 2
        private const val MODE_MAIN_MODEL = 3
    }
    override fun invoke(it: Any?) {
        when (type) {
            MODE_CLOUD_BOOL -> {
                val isUser = it as Boolean
                val viewModel = fragment.viewModel
                val mainEnum = fragment.arguments.getMainEnum()
                val cacheMap = viewModel.cacheMap
                // The cache holds one LiveData per MainEnum; the first lookup for a key creates an
                // empty one and stores it.
                val data = if (cacheMap.containsKey(mainEnum)) {
                    cacheMap[mainEnum]!!
                } else {
                    MutableLiveData<Any?>().also { cacheMap[mainEnum] = it }
                }
                // Removing this fragment's earlier observers first stops repeated flags from
                // stacking CloudResultHandlers, where each one would react to every later value.
                data.removeObservers(fragment)
                data.observe(fragment, CloudResultHandler(1, fragment, isUser))
            }

            MODE_DATA_LIST_PAIR -> {
                // Generic casts are unchecked, so only the Pair type itself is verified;
                // applyNotify receives it typed as NotifyListType and FileModel list.
                val pair = it as Pair<Int, List<FileModel>>
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.applyNotify(it as Pair<NotifyListType, List<FileModel>>)
                }
            }

            MODE_SORT_TYPE -> {
                val viewModel = fragment.viewModel
                // The sort type is stored on the view model before the refresh is requested.
                viewModel.sortType = it as SortType
                viewModel.refreshList(MainEnum.RECENT)
            }

            else -> {
                val model = it as MainModel
                // Nothing happens when the mode is unchanged. Switching to NORMAL also clears
                // every selection.
                if (fragment.adapter.displayMode != model) {
                    fragment.adapter.displayMode = model
                    if (model == MainModel.NORMAL) {
                        val adapter = fragment.adapter
                        adapter.items.forEach { item -> item.isSelected = false }
                        adapter.notifyDataSetChanged()
                    }
                    fragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
