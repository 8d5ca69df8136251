/*
 * Lists billing products in data-bound rows and keeps one selected index that PremiumActivity uses
 * to pick the product to buy. Each bind sets a selected flag for the first row and a highlighted
 * flag for the row at selectedPosition. A row click can move selectedPosition and then redraws the
 * old and new rows.
 */
package com.pelvivik.readpdf.view.premium

import android.content.Context
import android.view.ViewGroup
import com.android.billingclient.api.ProductDetails
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.ItemSubBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class SubAdapter: BaseQuickAdapter<ProductDetails, DataBindingHolder<ItemSubBinding>>() {

    /**
     * Index into items, starting at 0, the first product.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        DataBindingHolder<ItemSubBinding>(R.layout.item_sub, parent)

    override fun onBindViewHolder(holder: DataBindingHolder<ItemSubBinding>, position: Int, item: ProductDetails?) {
        item?.apply {
            holder.binding.selected =  holder.adapterPosition == 0
            holder.binding.highlighted = holder.adapterPosition == selectedPosition
            holder.binding.productDetails = item
            holder.binding.root.setThrottledClickListener {
                if (holder.adapterPosition != 0) {
                    return@setThrottledClickListener
                }
                if (holder.adapterPosition != selectedPosition) {
                    val oldIndex = selectedPosition
                    selectedPosition = holder.bindingAdapterPosition
                    // Both the old and new indices are notified, e.g. 2 then 0, so the old row
                    // drops its highlight and the new one gains it.
                    notifyItemChanged(oldIndex)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }
}
