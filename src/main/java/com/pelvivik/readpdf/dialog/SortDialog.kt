/*
 * Shows a bottom dialog that lists every SortType through a SortAdapter. Cancel only closes the
 * dialog. Confirm closes it and passes onSortSelected the adapter's current choice, or the
 * sortType the dialog was opened with when the adapter holds none.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.data.enums.SortType
import com.pelvivik.readpdf.databinding.DialogSortBinding
import com.pelvivik.readpdf.view.pdf.sort.SortAdapter

class SortDialog(
    context: Context,
    val sortType: SortType,
) : BaseBottomDialog<DialogSortBinding>(
    context
),
    View.OnClickListener {

    /**
     * Lazy, so the adapter is created on first use in initView, and onClick later reads that same
     * instance through value.
     */
    private val sortAdapter: Lazy<SortAdapter> =
        lazy {
            SortAdapter()
        }

    var onSortSelected: ((SortType) -> Unit)? = null

    override fun createBinding(): ViewDataBinding = DialogSortBinding.inflate(layoutInflater, null, false)

    override fun initView() {
        binding.dialog = this

        binding.sortList.layoutManager = LinearLayoutManager(context)
        binding.sortList.adapter = sortAdapter.value
        sortAdapter.value.submitList(SortType.entries)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.cancelButton -> {
                dismiss()
            }

            binding.confirmButton -> {
                // The dialog is dismissed before the callback runs. If onSortSelected is unset,
                // the choice is dropped without error.
                dismiss()
                onSortSelected?.invoke(sortAdapter.value.sortType ?: sortType)
            }
        }
    }
}
