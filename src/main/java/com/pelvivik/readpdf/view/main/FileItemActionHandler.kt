package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.openPreview
import com.pelvivik.readpdf.data.enums.ListType

class FileItemActionHandler(private val fragment: FileListFragment, private val type: Int) :
    (FileModel, Int) -> Unit {
    companion object {
        private const val MODE_SHOW_DOCUMENT = 0
        private const val MODE_PIN_ITEM = 1
        private const val MODE_BOOKMARK = 2
        private const val MODE_EVENT_MORE = 3
    }
    override fun invoke(item: FileModel, index: Int) {
        when (type) {
            MODE_SHOW_DOCUMENT -> {
                val viewModel = fragment.viewModel
                viewModel.recordView(item)
                // When the fragment is detached, activity is null: the view is still recorded, but
                // nothing opens.
                fragment.activity?.let { item.openPreview(it) }
            }

            MODE_PIN_ITEM -> {
                val viewModel = fragment.viewModel
                // Selection mode is true only when every file row is selected; ad slots are never
                // picked. An empty list also gives true, since 0 equals 0.
                viewModel.selectionModeLive.value =
                    fragment.adapter.items.filter { it.isSelected }.size ==
                            fragment.adapter.items.count { it.listType != ListType.AD }
            }

            MODE_BOOKMARK -> {
                // toggleBookmark saves the flag as it stands, so the star flips it first.
                item.isBookmarked = !item.isBookmarked
                fragment.viewModel.toggleBookmark(item)
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.selectedFile = item
                fragment.activity?.let { (it as MainActivity).showDocumentMoreDialog(item) }
            }
        }
    }
}
