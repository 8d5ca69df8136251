/*
 * Binds each file row in a quick-adapter list to its data-binding layout and attaches throttled
 * click handlers to the row and its icons. Each holder is built from the shared item layout and
 * refilled on every bind.
 */
package com.pelvivik.readpdf.view.main

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ViewClickHandler
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener
import app.nav.NavigationAction

class FileAdapter : BaseQuickAdapter<FileModel, DataBindingHolder<ItemAppFileListCommonBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemAppFileListCommonBinding>,
        position: Int,
        item: FileModel?
    ) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        item?.let {
            holder.binding.fileModel = it
            // Holders are recycled, so the second layout variable is cleared on every bind.
            // Otherwise a value set during an earlier bind could stay on this row.
            holder.binding.model = null
            // Each bind attaches fresh listeners to the row, its container and both icons. They
            // replace those from the holder's previous item.
            holder.binding.root.setThrottledClickListener(onClick = FileAdapterClickHandler(this, it, holder, it))
            holder.binding.container.setThrottledClickListener { v -> NavigationAction(4)(v) }
            holder.binding.statusIcon.setThrottledClickListener(onClick = ViewClickHandler(4, it, this, holder))
            holder.binding.checkIcon.setThrottledClickListener(onClick = FileAdapterClickHandler(this, it, holder))
            // Applies the binding right away instead of on the next frame. This keeps a recycled
            // row from briefly drawing the old file.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemAppFileListCommonBinding> {
        return DataBindingHolder<ItemAppFileListCommonBinding>(R.layout.item_app_file_list_common, parent)
    }
}
