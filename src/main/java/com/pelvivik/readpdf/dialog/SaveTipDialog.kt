/*
 * Bottom sheet that binds itself and a keep/save listener to its layout, which handles the button
 * clicks.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogSaveTipsBinding

class SaveTipDialog(context: Context) : BaseBottomDialog<DialogSaveTipsBinding>(context) {
    companion object {
        class Builder(private val context: Context) {
            var listener: OnClickListener? = null
        }
        interface OnClickListener {
            fun onKeep()
            fun onSave()
        }
    }

    override fun createBinding() = DialogSaveTipsBinding.inflate(layoutInflater)

    /**
     * initView hands this to the binding, so it must be assigned before the dialog is shown; this
     * class never calls onKeep or onSave itself.
     */
    lateinit var onClickListener: OnClickListener

    override fun initView() {
        binding.setDialog(this)
        binding.setListener(onClickListener)
    }
}
