/*
 * Shows a bottom dialog with the details of one FileModel, which initView binds to the layout.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.DialogDocumentDetailBinding

class DocumentDetailDialog(context: Context) :
    BaseBottomDialog<DialogDocumentDetailBinding>(context) {

    /**
     * Lateinit, so it must be set before the dialog is shown; Builder does this.
     */
    lateinit var fileModel: FileModel

    override fun createBinding(): DialogDocumentDetailBinding {
        return DialogDocumentDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        expand()
        binding.dialog = this
        binding.file = fileModel
    }

    companion object {
        class Builder(@JvmField val context: Context) {
            var fileModel: FileModel? = null

            fun show() {
                (fileModel?.let {
                    DocumentDetailDialog(context).apply {
                        fileModel = it
                    }
                })?.showSafely()
            }
        }
    }
}
