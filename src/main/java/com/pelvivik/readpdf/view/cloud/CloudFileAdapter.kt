/*
 * Binds FileModel items to item_cloud_file rows and passes each one the adapter-wide fileType so
 * it can render for the current mode. A tap on secondaryIcon goes to onMoreClick. A tap on the row
 * toggles its selection in SELECT mode and reports the new count through onSelectionChanged; in
 * any other mode it goes to onItemClick. Rows only see a new fileType when rebound, so the owner
 * has to notify a full refresh after changing it.
 */
package com.pelvivik.readpdf.view.cloud

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.CloudFileType
import com.pelvivik.readpdf.databinding.ItemCloudFileBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class CloudFileAdapter : BaseQuickAdapter<FileModel, DataBindingHolder<ItemCloudFileBinding>>() {

    /**
     * Shared by every row; a null value behaves like any mode other than SELECT.
     */
    @JvmField var fileType: CloudFileType? = null

    var onItemClick: ((FileModel) -> Unit)? = null

    var onMoreClick: ((FileModel, View) -> Unit)? = null

    var onSelectionChanged: ((Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCloudFileBinding>,
        position: Int, item: FileModel?,
    ) {
        item?.let { model ->
            with(holder.binding) {
                this.fileModel = model
                this.fileType = this@CloudFileAdapter.fileType

                secondaryIcon.setThrottledClickListener {
                    onMoreClick?.invoke(model,secondaryIcon)
                }

                // The mode is read when the click happens, not at bind time, so a row bound before
                // a mode change still follows the current mode.
                root.setThrottledClickListener {
                    // In select mode a click toggles the selection instead of opening the file
                    if (this@CloudFileAdapter.fileType == CloudFileType.SELECT) {
                        // Toggles the row's selection, redraws that row, then reports the total
                        // selected. For example, with 3 of 10 items selected the callback receives
                        // 3.
                        model.isSelected = !model.isSelected
                        // bindingAdapterPosition is read at click time because the position passed
                        // to onBindViewHolder can be stale by then.
                        notifyItemChanged(holder.bindingAdapterPosition)
                        onSelectionChanged?.invoke(items.count { file -> file.isSelected })
                    } else {
                        onItemClick?.invoke(model)
                    }
                }

                // Applies the bindings at once so a recycled row does not briefly show the
                // previous file or mode.
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ) =
        DataBindingHolder<ItemCloudFileBinding>(R.layout.item_cloud_file, parent)
}
