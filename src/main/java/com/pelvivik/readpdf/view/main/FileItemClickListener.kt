/*
 * Handles a click on a file row, with the constructor's argument order picking the mode. Mode 0
 * invokes the adapter's onMoreClick with the model and its current position, then either removes
 * the row (bookmarks sort) or redraws it. Any other mode only forwards to onBookmarkClick.
 */
package com.pelvivik.readpdf.view.main

import android.view.View
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.MainEnum

class FileItemClickListener private constructor(
    val mode: Int,
    val adapter: ReFileAdAdapter,
    val model: FileModel,
    val holder: DataBindingHolder<*>
) : Function1<View, Unit> {

    /**
     * Putting the adapter first selects mode 1, the onBookmarkClick path.
     */
    constructor(
        adapter: ReFileAdAdapter,
        model: FileModel,
        holder: DataBindingHolder<*>
    ) : this(1, adapter, model, holder)

    /**
     * Putting the model first selects mode 0, the onMoreClick path followed by a remove or redraw.
     */
    constructor(
        model: FileModel,
        adapter: ReFileAdAdapter,
        holder: DataBindingHolder<*>
    ) : this(0, adapter, model, holder)

    override operator fun invoke(it: View) {
        when (mode) {
            0 -> {
                // The callback flips and saves the flag. In the bookmarks list the item is then
                // removed instead of redrawn.
                adapter.onMoreClick?.invoke(model, holder.adapterPosition)
                when {
                    adapter.sortType == MainEnum.BOOKMARKS -> {
                        adapter.remove(model)
                    }
                    else -> {
                        // The position is read at click time, so it follows any moves made since
                        // the row was bound.
                        adapter.notifyItemChanged(holder.adapterPosition)
                    }
                }
            }
            else -> {
                adapter.onBookmarkClick?.invoke(model, holder.adapterPosition)
            }
        }
    }

}
