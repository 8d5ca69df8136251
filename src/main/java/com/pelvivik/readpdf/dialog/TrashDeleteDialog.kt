/*
 * Builds a bottom dialog whose layout receives both the dialog itself and an OnClickListener
 * carrying recycle and delete actions. The Builder constructs the dialog and assigns that listener
 * in one step.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogTrashDeleteBinding

class TrashDeleteDialog(context: Context) :
    BaseBottomDialog<DialogTrashDeleteBinding>(context) {

    /**
     * lateinit: this must be assigned before initView reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    override fun createBinding(): ViewDataBinding {
        return DialogTrashDeleteBinding.inflate(layoutInflater, null, false)
    }

    override fun initView() {
        binding.dialog = this
        binding.clickListener = onClickListener
    }

    companion object {
        /**
         * Passed to the layout as clickListener; which views call which method is decided by the
         * layout.
         */
        interface OnClickListener {
            fun onRecycleClick()
            fun onDeleteClick()
        }

        class Builder(
            private val context: Context,
        ) {
            var listener: OnClickListener? = null

            /**
             * Makes the dialog with the listener set above; build only after setting it.
             */
            fun build(): TrashDeleteDialog = TrashDeleteDialog(context).also { it.onClickListener = listener!! }
        }
    }
}
