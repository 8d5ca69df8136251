package com.pelvivik.readpdf.view.main

import androidx.lifecycle.Observer
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.ext.getMainViewModel

/**
 * Watches the tool page's sources. Mode 1 hears file-list changes and reloads the storage usage
 * the page shows; mode 0 hears the VIP state and hands it to [ToolMainUpdater].
 */
class ToolStateObserver(private val fragment: ReMainToolFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> ToolMainUpdater(fragment, 0).invoke(value)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val change = value as Pair<NotifyListType, List<FileModel>>?
                if (change != null) fragment.activity?.getMainViewModel()?.loadStorageUsage()
            }
        }
    }
}
