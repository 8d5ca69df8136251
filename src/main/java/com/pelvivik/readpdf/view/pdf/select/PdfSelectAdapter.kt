/*
 * Binds each FileModel to an item_pdf_select row through data binding. It also passes the
 * adapter's current selectAction into each row's binding. Row clicks go through a throttled
 * ViewClickHandler with code 6, which receives the item, this adapter and the holder.
 */
package com.pelvivik.readpdf.view.pdf.select

import android.content.Context
import android.view.ViewGroup
import app.ui.callbacks.ViewClickHandler
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.ItemPdfSelectBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class PdfSelectAdapter : BaseQuickAdapter<FileModel, DataBindingHolder<ItemPdfSelectBinding>>() {
    /**
     * Read at bind time, so a change reaches only rows bound afterwards unless the adapter is
     * notified.
     */
    @JvmField var selectAction: SelectAction? = null
    var selectCallback: ((Int, FileModel) -> Any?)? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemPdfSelectBinding> {
        return DataBindingHolder<ItemPdfSelectBinding>(R.layout.item_pdf_select, parent)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<ItemPdfSelectBinding>, position: Int, item: FileModel?) {
        item?.let {
            val binding = holder.binding
            binding.fileModel = it
            binding.selectAction = selectAction
            binding.root.setThrottledClickListener(onClick = ViewClickHandler(6, it, this, holder))
            // Applies the new values at once, so a recycled row does not show the previous file or
            // action.
            binding.executePendingBindings()
        }
    }

    /** Shows the no-files layout while the list is empty. */
    fun initStateView(context: Context) {
        setStateViewLayout(context, R.layout.layout_no_files)
    }
}
