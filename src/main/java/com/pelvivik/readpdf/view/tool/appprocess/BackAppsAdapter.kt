/*
 * Binds AppModel items to rows inflated from the item_back_apps layout through data binding. Each
 * row's layout reads its values from the appModel variable set in onBindViewHolder.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.AppModel
import com.pelvivik.readpdf.databinding.ItemBackAppsBinding

class BackAppsAdapter : BaseQuickAdapter<AppModel, DataBindingHolder<ItemBackAppsBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemBackAppsBinding>,
        position: Int,
        item: AppModel?
    ) {
        val binding = holder.binding
        // A null item leaves the binding untouched, so a recycled row keeps showing the model
        // bound to it before.
        item?.let { binding.appModel = it }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemBackAppsBinding> = DataBindingHolder(R.layout.item_back_apps, parent)
}
