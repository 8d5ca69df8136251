/*
 * Lists MoreToolType entries as rows. Each row is inflated from item_more_tools into a
 * data-binding holder, and binding only hands the entry to the layout's toolType variable, so the
 * layout decides what a row shows.
 */
package com.pelvivik.readpdf.view.tool.base

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.MoreToolType
import com.pelvivik.readpdf.databinding.ItemMoreToolsBinding

class MoreToolsAdapter : BaseQuickAdapter<MoreToolType, DataBindingHolder<ItemMoreToolsBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<ItemMoreToolsBinding>, position: Int, item: MoreToolType?) {
        // A null item is skipped, so a recycled holder keeps the toolType it was last bound with.
        item?.let { holder.binding.toolType = it }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemMoreToolsBinding> {
        return DataBindingHolder(R.layout.item_more_tools, parent)
    }
}
