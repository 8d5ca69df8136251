/*
 * Shows a bottom dialog asking the user to authorize, and reports the choice through an
 * OnClickListener. Callers go through show, showNotLimit or Builder. Each of these builds the
 * dialog, stores the listener in onClickListener and only then calls showSafely, so the listener
 * is set before any click can arrive. The confirm button reports onConfirm and the message text
 * reports onCancel, and both close the dialog afterwards.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogAuthorizationRequestBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import app.dialog.AuthorizationCancelListener

class AuthorizationRequestDialog(context: Context) :
    BaseBottomDialog<DialogAuthorizationRequestBinding>(context) {

    /**
     * Lateinit, so a click before it is set throws; Builder assigns it before the dialog is shown.
     */
    lateinit var onClickListener: OnClickListener

    override fun createBinding(): DialogAuthorizationRequestBinding {
        return DialogAuthorizationRequestBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.dialog = this
        "file_authorize_view".logEventOrEmptyBundle()
        setOnCancelListener(AuthorizationCancelListener(this))
    }

    override fun onClick(v: View) {
        when (v) {
            binding.confirmButton -> {
                onClickListener.onConfirm()
                dismissSafely()
            }

            // Tapping the message text counts as the cancel choice; the listener runs before the
            // dialog closes.
            binding.messageText -> {
                onClickListener.onCancel()
                dismissSafely()
            }
        }
    }

    companion object {
        fun show(
            context: Context,
            confirmAction: () -> Unit
        ) {
            val builder = Builder(context)
            builder.setListener(ShowOnClickListener(confirmAction))
            builder.show()
        }

        @JvmStatic
        fun showNotLimit(
            context: Context,
            onCancel: () -> Unit,
            confirmAction: () -> Unit,
        ) {
            // Unlike show, this forwards cancel taps to the caller's onCancel instead of ignoring
            // them.
            val builder = Builder(context).setListener(object : OnClickListener {
                override fun onConfirm() = confirmAction.invoke()
                override fun onCancel() = onCancel.invoke()
            })
            builder.show()
        }

        class Builder(private val context: Context) {
            private var listener: OnClickListener? = null

            fun setListener(listener: OnClickListener?): Builder {
                this.listener = listener
                return this
            }

            fun show() {
                // With no listener set, no dialog is created and nothing is shown.
                listener?.let {
                    AuthorizationRequestDialog(context).apply {
                        onClickListener = it
                    }.showSafely()
                }
            }
        }

        interface OnClickListener {
            fun onConfirm()
            fun onCancel()
        }

        /**
         * Runs [confirmAction] on confirm; cancel does nothing.
         */
        private class ShowOnClickListener(private val confirmAction: () -> Unit) :
            OnClickListener {
            override fun onConfirm() = confirmAction.invoke()
            override fun onCancel() {
            }
        }
    }
}
