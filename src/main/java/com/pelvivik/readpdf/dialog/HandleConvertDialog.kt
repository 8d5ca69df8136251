/*
 * Shows a windowed dialog that cannot be cancelled, whose convert icon runs the caller's optional
 * onConvertAction and then closes the dialog. The layout reads progress through binding.dialog.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.pelvivik.readpdf.databinding.DialogHandleConvertBinding

class HandleConvertDialog(context: Context) :
    com.pelvivik.readpdf.base.BaseDialog<DialogHandleConvertBinding>(context) {

    @JvmField var onConvertAction: (() -> Any?)? = null
    val progress = ObservableField<Int>(0)

    override fun onClick(v: View) {
        if (v == binding.iconConvert) {
            onConvertAction?.invoke()
            dismissSafely()
        }
    }

    override fun createBinding(): DialogHandleConvertBinding =
        DialogHandleConvertBinding.inflate(layoutInflater)

    override fun initView() {
        binding.dialog = this
        // Back presses and outside taps leave the dialog open, so within this class it closes only
        // after the convert action has run.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}
