/*
 * Handles a row tap for one of two adapters chosen by handlerIndex: 0 treats adapter as
 * CloudFileAdapter, and any other value treats it as ReFileAdAdapter. In select mode, both flip
 * selectedModel.isSelected, rebind the row at the holder's current position and report the change.
 * Otherwise, the tap goes to onItemClick with tappedModel. The cloud branch reports the new
 * selected count, while the other branch reports through onItemLongClick and, on a normal tap,
 * first updates isUnviewed.
 */
package com.pelvivik.readpdf.view.cloud

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.CloudFileType
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.view.main.ReFileAdAdapter

class ItemClickHandler(
    private val adapter: BaseQuickAdapter<*, *>,
    private val selectedModel: FileModel,
    private val holder: DataBindingHolder<*>,
    private val tappedModel: FileModel,
    private val handlerIndex: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (handlerIndex) {
            0 -> {
                (adapter as CloudFileAdapter).let {
                    with(it) {
                        if (fileType == CloudFileType.SELECT) {
                            selectedModel.isSelected = selectedModel.isSelected.not()
                            // adapterPosition is read at tap time, so it reflects any moves since
                            // the holder was bound.
                            notifyItemChanged(holder.adapterPosition)
                            // The count is taken over all items after the flip; for example,
                            // selecting one row while two are already selected reports 3.
                            onSelectionChanged?.invoke(items.count { file -> file.isSelected })
                        } else {
                            onItemClick?.invoke(tappedModel)
                        }
                    }
                }
            }

            else -> {
                (adapter as ReFileAdAdapter).let {
                    with(it) {
                        if (displayMode == MainModel.SELECT) {
                            selectedModel.isSelected = selectedModel.isSelected.not()
                            notifyItemChanged(holder.adapterPosition)
                            // In select mode a plain tap is reported through onItemLongClick,
                            // after isSelected has already been flipped.
                            onItemLongClick?.invoke(selectedModel, holder.adapterPosition)
                        } else {
                            // isUnviewed becomes the inverse of isRecent(), and it is written only when it
                            // changes.
                            val unviewed = tappedModel.isRecent().not()
                            with(tappedModel) {
                                if (this.isUnviewed != unviewed) {
                                    this.isUnviewed = unviewed
                                }
                            }
                            // The row is rebound even when isUnviewed did not change.
                            notifyItemChanged(holder.adapterPosition)
                            // The position passed on is read again here, after the rebind request.
                            onItemClick?.invoke(tappedModel, holder.adapterPosition)
                        }
                    }
                }
            }
        }
    }
}
