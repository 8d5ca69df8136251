package com.pelvivik.readpdf.view.main

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonBinding

class FileAdAdapterItemListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<FileModel, DataBindingHolder<ItemAppFileListCommonBinding>> {
    override fun g(
        context: Context,
        parent: ViewGroup
    ): DataBindingHolder<ItemAppFileListCommonBinding> {
        // The holder is built by inflating item_app_file_list_common.
        return DataBindingHolder(R.layout.item_app_file_list_common, parent)
    }

    override fun a(holder: DataBindingHolder<ItemAppFileListCommonBinding>) {

    }

    override fun d(
        holder: DataBindingHolder<ItemAppFileListCommonBinding>,
        item: FileModel?
    ) {
        // A null item leaves the holder untouched.
        item?.let {
            // The binding is cast to ItemAppFileListCommonBinding so that fileModel can be set.
            val binding = holder.binding as ViewDataBinding
            (binding as ItemAppFileListCommonBinding).fileModel = item
            throw NullPointerException()
        }
    }

    override fun b(holder: DataBindingHolder<ItemAppFileListCommonBinding>) {
    }

    override fun f(holder: DataBindingHolder<ItemAppFileListCommonBinding>) {

    }

    override fun c(holder: DataBindingHolder<ItemAppFileListCommonBinding>) {

    }
}
