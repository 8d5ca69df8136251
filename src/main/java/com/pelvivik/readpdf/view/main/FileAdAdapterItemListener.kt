/*
 * Creates and binds the ordinary file rows of a multi-item FileModel list. Each row inflates
 * item_app_file_list_common, and binding hands the row's FileModel to its data-binding layout. The
 * attach, detach and recycle callbacks and f do nothing.
 */
package com.pelvivik.readpdf.view.main

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonBinding

class FileAdAdapterItemListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<FileModel, DataBindingHolder<ItemAppFileListCommonBinding>> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemAppFileListCommonBinding> {
        // The layout is inflated into the parent's context through the holder constructor.
        return DataBindingHolder(R.layout.item_app_file_list_common, parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

    }

    override fun onBind(holder: DataBindingHolder<ItemAppFileListCommonBinding>, position: Int, item: FileModel?) {
        // A null item leaves the binding's fileModel as it was.
        item?.let {
            holder.binding.fileModel = item
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    fun f(holder: DataBindingHolder<ItemAppFileListCommonBinding>) {

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }
}
