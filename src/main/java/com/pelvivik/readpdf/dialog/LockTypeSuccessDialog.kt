/*
 * Shows a bottom sheet after a file's lock state changes. Each of its two buttons dismisses the
 * sheet first and then runs its own optional callback, onDoneClick or onCloseClick.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.DialogLockSuccessBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle

class LockTypeSuccessDialog(
    context: Context,
    @JvmField val fileModel: FileModel
) : BaseBottomDialog<DialogLockSuccessBinding>(context) {

    @JvmField var onDoneClick: (() -> Unit)? = null
    @JvmField var onCloseClick: (() -> Unit)? = null

    override fun onClick(v: View) {

        if (v == binding.primaryButton) {
            // Because the sheet is dismissed before the callback, the callback runs with this
            // sheet already closed and can open the next screen or dialog.
            dismiss()

            onDoneClick?.invoke()

        } else if (v == binding.secondaryButton) {
            dismiss()

            onCloseClick?.invoke()
        }
    }

    override fun createBinding(): DialogLockSuccessBinding =
        DialogLockSuccessBinding.inflate(layoutInflater)

    override fun initView() {
        binding.dialog = this
        // fileModel.isEncrypted selects which of the two success events is logged.
        if (fileModel.isEncrypted) "file_lock_success".logEventOrEmptyBundle()
        else "file_unlock_success".logEventOrEmptyBundle()
    }
}
