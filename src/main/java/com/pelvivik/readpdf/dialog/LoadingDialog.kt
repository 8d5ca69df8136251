/*
 * Shows a non-fullscreen loading indicator with no click handling that cannot be cancelled by a
 * back press or an outside tap, so the code that shows it must also dismiss it.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import com.pelvivik.readpdf.base.BaseDialog
import com.pelvivik.readpdf.databinding.DialogLoadingBinding

class LoadingDialog(
    context: Context
) : BaseDialog<DialogLoadingBinding>(context) {

    override fun createBinding(): DialogLoadingBinding =
        DialogLoadingBinding.inflate(layoutInflater)

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}
