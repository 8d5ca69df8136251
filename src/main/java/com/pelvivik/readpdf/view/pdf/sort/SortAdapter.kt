/*
 * Shows sort options as a single-choice list: each row binds its own option and the shared current
 * choice, and a tap makes that row the choice.
 */
package com.pelvivik.readpdf.view.pdf.sort

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.SortType
import com.pelvivik.readpdf.databinding.ItemFileSortBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class SortAdapter : BaseQuickAdapter<SortType, DataBindingHolder<ItemFileSortBinding>>() {
  /**
   * Choice shared by all rows; it is null until a row is tapped or a caller sets it.
   */
  var sortType: SortType? = null

  override fun onBindViewHolder(holder: DataBindingHolder<ItemFileSortBinding>, position: Int, item: SortType?) {
    item?.let {
      holder.binding.run {
        this.itemSortType = item
        this.currentSortType = sortType
        root.setThrottledClickListener {
          sortType = item
          // Rebinds every row so the previously chosen one also sees the new choice.
          notifyDataSetChanged()
        }
        executePendingBindings()
      }
    }
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemFileSortBinding> {
    return DataBindingHolder(R.layout.item_file_sort, parent)
  }
}
