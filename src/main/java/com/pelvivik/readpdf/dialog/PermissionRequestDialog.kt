/*
 * Shows a bottom-sheet permission prompt whose action button calls the listener's onAllowed and
 * then dismisses it. The companion show helper builds and shows a prompt in one call, and opening
 * the prompt logs a view event.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogPermissionRequestBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle

class PermissionRequestDialog : BaseBottomDialog<DialogPermissionRequestBinding> {

    lateinit var onClickListener: OnClickListener

    companion object {
        /**
         * Wraps the given function in an OnClickListener, keeps it in a Builder, and hands it to a
         * new dialog before showSafely, so the lateinit listener is set before any click can
         * arrive.
         */
        fun show(context: Context, function: () -> Unit) {
            Builder(context).apply {
                listener = object : OnClickListener {
                    override fun onAllowed() {
                        function.invoke()
                    }
                }

                PermissionRequestDialog(context).apply {
                    this.onClickListener = listener!!
                }.showSafely()
            }
        }

        class Builder(val context: Context) {
            var listener: OnClickListener? = null
        }

        interface OnClickListener {
            fun onAllowed()
        }
    }

    constructor(context: Context) : super(context)

    override fun onClick(v: View) {
        if (v == binding.actionButton) {
            onClickListener.onAllowed()
            dismissSafely()
        }
    }

    override fun createBinding(): DialogPermissionRequestBinding =
        DialogPermissionRequestBinding.inflate(layoutInflater)

    override fun initView() {
        "file_authorize_view".logEventOrEmptyBundle()
        binding.dialog = this
    }
}
