/*
 * Shows a bottom dialog that asks the user to confirm a delete and calls OnClickListener.onConfirm
 * when they do. The static show wraps a plain callback in FunctionClickListener and goes through
 * Builder. Builder only creates and shows the dialog when a listener is set.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogConfirmDeleteBinding
import app.dialog.FunctionClickListener

class ConfirmDeleteDialog(context: Context) :
    BaseBottomDialog<DialogConfirmDeleteBinding>(context) {

    /**
     * Lateinit and private, so only Builder, nested inside this class, sets it, and it does so
     * before showSafely.
     */
    private lateinit var onClickListener: OnClickListener

    override fun createBinding(): DialogConfirmDeleteBinding {
        return DialogConfirmDeleteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.dialog = this
    }

    override fun onClick(v: View) {
        // Only the confirm button is handled here; any other view passed in is ignored. The
        // listener runs before the dialog closes.
        when (v) {
            binding.confirmButton -> {
                onClickListener.onConfirm()
                dismissSafely()
            }
        }
    }

    companion object {

        @JvmStatic
        fun show(
            context: Context,
            confirmAction: () -> Unit
        ) {
            val builder = Builder(context)
            builder.setListener(FunctionClickListener(confirmAction))
            builder.show()
        }

        class Builder(@JvmField val context: Context) {
            private var listener: OnClickListener? = null

            fun setListener(listener: OnClickListener?): Builder {
                this.listener = listener
                return this
            }

            fun show() {
                listener?.let {
                    ConfirmDeleteDialog(context).apply {
                        onClickListener = it
                    }.showSafely()
                }
            }
        }

        interface OnClickListener {
            fun onConfirm()
        }
    }
}
