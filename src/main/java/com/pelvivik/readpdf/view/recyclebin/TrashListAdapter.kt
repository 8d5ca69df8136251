/*
 * Binds TrashFile rows through data binding. Each item binding holds a reference to this adapter,
 * and tapping a row passes its file to onRestore. onDelete is stored but is not called in this
 * class.
 */
package com.pelvivik.readpdf.view.recyclebin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.databinding.ItemTrashListBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener
import com.pelvivik.readpdf.view.tool.uselessfile.LazyValueFactory

class TrashListAdapter(
    val onRestore: (TrashFile) -> Unit,
    val onDelete: (List<TrashFile>) -> Unit
) :
    BaseQuickAdapter<TrashFile, DataBindingHolder<ItemTrashListBinding>>() {

    /**
     * ObservableArrayList notifies data-binding listeners when items are added or removed, so
     * bound views can follow the list's changes.
     */
    val selectedItems by lazy { ObservableArrayList<TrashFile>() }
    @JvmField val selection = lazy(LazyValueFactory(9))

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemTrashListBinding> {
        return DataBindingHolder(
            DataBindingUtil.inflate<ItemTrashListBinding>(
                LayoutInflater.from(context),
                R.layout.item_trash_list,
                parent,
                false
            )
        ).apply {
            // Giving each item binding the adapter lets the item layout's binding expressions
            // refer to it.
            binding.adapter = this@TrashListAdapter
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemTrashListBinding>,
        position: Int,
        item: TrashFile?
    ) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        item?.let { trashFile ->
            holder.binding.apply {
                setTrashFile(trashFile)
                // nameText gets the result of getSizeStr, and dateText the result of getDayStr.
                // Both take the adapter's context.
                nameText.text = trashFile.getSizeStr(context)
                dateText.text = trashFile.getDayStr(context)
                // The listener is replaced on every bind, so a recycled row always reports the
                // file it currently shows.
                holder.itemView.setThrottledClickListener {
                    onRestore(trashFile)
                }
            }
        }
    }
}
