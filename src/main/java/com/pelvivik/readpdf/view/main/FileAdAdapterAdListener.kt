/*
 * Creates and binds the ad rows of a multi-item FileModel list. Each row inflates item_ad. Binding
 * posts an AdItemBindingRunnable on the row's ad container, so that work runs later on the UI
 * thread rather than inside onBind. The attach, detach and recycle callbacks and f do nothing.
 */
package com.pelvivik.readpdf.view.main

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.ItemAdBinding

class FileAdAdapterAdListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<FileModel, DataBindingHolder<ItemAdBinding>> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemAdBinding> {
        return DataBindingHolder(R.layout.item_ad, parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

    }

    override fun onBind(holder: DataBindingHolder<ItemAdBinding>, position: Int, item: FileModel?) {
        // The item is not used; the runnable gets only the holder, so every ad row is bound the
        // same way.
        holder.binding.adContainer.post(AdItemBindingRunnable(holder))
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    fun f(holder: DataBindingHolder<ItemAdBinding>) {

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }
}
