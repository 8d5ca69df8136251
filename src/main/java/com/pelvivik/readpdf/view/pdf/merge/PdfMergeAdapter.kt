/*
 * Binds each FileModel in the merge list to an item_pdf_merge row through data binding. Every
 * bound row gets two throttled click handlers. One is on the whole row through ViewClickHandler
 * with code 0, and one is on the leading icon through ViewClickAction. Both handlers receive this
 * adapter and the item.
 */
package com.pelvivik.readpdf.view.pdf.merge

import android.content.Context
import android.view.ViewGroup
import app.battery.ViewClickAction
import app.ui.callbacks.ViewClickHandler
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.ItemPdfMergeBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class PdfMergeAdapter : BaseQuickAdapter<FileModel, DataBindingHolder<ItemPdfMergeBinding>>() {
    /**
     * Set by PdfMergeActivity to a PdfMergeListener. It takes the number of files left in the list.
     */
    var listChangedCallback: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemPdfMergeBinding> {
        return DataBindingHolder<ItemPdfMergeBinding>(R.layout.item_pdf_merge, parent)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<ItemPdfMergeBinding>, position: Int, item: FileModel?) {
        // A null item binds nothing, so the recycled row keeps its previous content.
        item?.let {
            val binding = holder.binding
            binding.fileModel = it
            binding.root.setThrottledClickListener(onClick = ViewClickHandler(0, it, this, holder))
            binding.leadingIcon.setThrottledClickListener(onClick = ViewClickAction(this, it))
            // Applies the new fileModel at once instead of on the next frame, so a recycled row
            // does not briefly show the old file.
            binding.executePendingBindings()
        }
    }

}
