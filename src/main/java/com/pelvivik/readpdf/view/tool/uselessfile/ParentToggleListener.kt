/*
 * Expands or collapses a parent group in the useless files list. It flips the parent's expanded
 * flag, then inserts the parent's children right after its row or removes them, and submits the
 * new list to the adapter.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvivik.readpdf.data.entity.UselessFileModel

class ParentToggleListener(
        val parent: UselessFileModel.Parent,
        val holder: RecyclerView.ViewHolder,
        val adapter: UselessFilesAdapter,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (parent.children.isNotEmpty()) {
            // Children go after the row this holder is bound to at click time, e.g. a parent at 2
            // puts its children at 3 onward.
            val index = holder.bindingAdapterPosition
            val newExpanded = !parent.expanded
            parent.expanded = newExpanded

            val nodes = parent.children
            if (newExpanded) {
                val itemList = adapter.items.toMutableList()
                itemList.addAll(index + 1, nodes)
                adapter.submitList(itemList)
            } else {
                val itemList = if (nodes.isEmpty()) {
                    adapter.items.toList()
                } else {
                    adapter.items.filter { it !in nodes }
                }

                adapter.submitList(itemList)
            }
        }
    }
}
