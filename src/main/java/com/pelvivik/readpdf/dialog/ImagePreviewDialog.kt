/*
 * Shows an image preview in a windowed dialog that cannot be cancelled. It has two exits, a tap on
 * the image or the close button, and each reports to its own optional callback.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.databinding.DialogImagePreviewBinding

class ImagePreviewDialog(context: Context) :
    com.pelvivik.readpdf.base.BaseDialog<DialogImagePreviewBinding>(context) {

    var onCloseClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    /**
     * Each callback fires before dismissal. The preview image triggers onConfirmClick, and the
     * close button triggers onCloseClick.
     */
    override fun onClick(v: View) {
        if (v == binding.previewImage) {
            onConfirmClick?.invoke()
            dismissSafely()
        } else if (v == binding.closeButton) {
            onCloseClick?.invoke()
            dismissSafely()
        }
    }

    override fun createBinding(): DialogImagePreviewBinding =
        DialogImagePreviewBinding.inflate(layoutInflater)

    override fun initView() {
        binding.dialog = this
        // Back presses and outside taps do nothing, so the dialog never closes by those routes
        // while skipping both callbacks.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

}
