/*
 * Shows FileModel items in a RecyclerView as either a file row (type 0) or an ad slot (type 1),
 * picked per item from listType.viewType. File rows pass the item and the adapter's displayMode to
 * a data-binding layout and send taps to four nullable callbacks set by the owner. displayMode is
 * read when a row is bound and again when it is tapped. After changing it, the owner must refresh
 * the rows so the layouts match the new tap behaviour.
 */
package com.pelvivik.readpdf.view.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.databinding.ItemAdBinding
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonReBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class ReFileAdAdapter : BaseMultiItemAdapter<FileModel>() {

    /**
     * Both the row layout and the tap behaviour depend on this value. SELECT turns taps into
     * selection toggles.
     */
    var displayMode: MainModel = MainModel.NORMAL
    var sortType: MainEnum = MainEnum.RECENT

    var onItemClick: ((FileModel, Int) -> Unit)? = null

    var onItemLongClick: ((FileModel, Int) -> Unit)? = null

    var onMoreClick: ((FileModel, Int) -> Unit)? = null

    var onBookmarkClick: ((FileModel, Int) -> Unit)? = null

    init {
        addItemType(0, object : OnMultiItemAdapterListener<FileModel, DataBindingHolder<ItemAppFileListCommonReBinding>> {

            override fun onBind(
                holder: DataBindingHolder<ItemAppFileListCommonReBinding>,
                position: Int,
                item: FileModel?
            ) {
                // A null item returns at once, so the recycled row keeps whatever it showed
                // before.
                val data: FileModel = item ?: return
                val binding = holder.binding

                binding.setFileModel(data)
                binding.setModel(displayMode)
                // The position is read when the click happens, so it stays correct after inserts
                // or removals. It is NO_POSITION (-1) while the row is being removed. In SELECT
                // mode a tap picks or unpicks the row instead of opening it.
                val click: (View) -> Unit = {
                    if (displayMode == MainModel.SELECT) {
                        // Flips the flag and rebinds only this row to redraw it. onItemLongClick
                        // is then reused to report the changed selection to the owner.
                        data.isSelected = !data.isSelected
                        notifyItemChanged(holder.bindingAdapterPosition)
                        onItemLongClick?.invoke(data, holder.bindingAdapterPosition)
                    } else onItemClick?.invoke(data, holder.bindingAdapterPosition)
                }
                // The root and the container share one handler, so a tap on either behaves the
                // same way.
                binding.root.setThrottledClickListener(onClick = click)
                binding.container.setThrottledClickListener(onClick = click)
                // Each callback reads the position at click time, for the same reason as the main
                // tap.
                binding.statusIcon.setThrottledClickListener {
                    onBookmarkClick?.invoke(data, holder.bindingAdapterPosition)
                }
                binding.checkIcon.setThrottledClickListener {
                    onMoreClick?.invoke(data, holder.bindingAdapterPosition)
                }
                // Applies the bound values at once instead of on the next frame, so a recycled row
                // never shows the previous item's data.
                binding.executePendingBindings()
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): DataBindingHolder<ItemAppFileListCommonReBinding> {
                return DataBindingHolder(R.layout.item_app_file_list_common_re, parent)
            }
        })

        addItemType(1, object : OnMultiItemAdapterListener<FileModel, DataBindingHolder<ItemAdBinding>> {
            override fun onBind(holder: DataBindingHolder<ItemAdBinding>, position: Int, item: FileModel?) {
                val binding = holder.binding
                binding.adContainer.post { }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): DataBindingHolder<ItemAdBinding> {
                return DataBindingHolder(R.layout.item_ad, parent)
            }
        })

        // Each item's listType.viewType picks its layout. For example, a value of 1 selects the ad
        // slot and 0 selects the file row.
        onItemViewType { position, list -> list[position].listType.viewType }
    }
}
