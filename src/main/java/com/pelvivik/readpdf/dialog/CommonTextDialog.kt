/*
 * Shows a small, non-full-screen text dialog whose title, body and two button labels come from the
 * constructor and are put on the views in initView; the confirm button runs confirmAction if it is
 * set, and both buttons close the dialog.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseDialog
import com.pelvivik.readpdf.databinding.DialogCommonTextBinding

class CommonTextDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val negativeText: String,
    private val positiveText: String
) :
    BaseDialog<DialogCommonTextBinding>(context) {

    override fun createBinding(): DialogCommonTextBinding {
        return DialogCommonTextBinding.inflate(layoutInflater)
    }

    var confirmAction: (() -> Unit)? = null

    override fun initView() {
        binding.dialog = this
        binding.tvHint.text = title
        binding.tvContent.text = content
        binding.cancelButton.text = negativeText
        binding.confirmButton.text = positiveText
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        when (v) {
            binding.cancelButton -> {
                dismiss()
            }

            binding.confirmButton -> {
                // The action runs before dismiss; with confirmAction left null, confirm only
                // closes the dialog.
                confirmAction?.invoke()
                dismiss()
            }
        }
    }

    companion object
}
