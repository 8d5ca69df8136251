/*
 * Shows a bottom-sheet language picker in which the embedded language view holds the selection,
 * and the confirm button applies it through applyLocale(true) before the sheet is dismissed.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogLanguageBinding

class LanguageDialog(
    context: Context
) : BaseBottomDialog<DialogLanguageBinding>(context) {

    companion object {}

    override fun onClick(v: View) {
        if (v == binding.confirmButton) {
            binding.languageView.applyLocale(true)
            dismissSafely()
        }
    }

    override fun createBinding(): DialogLanguageBinding =
        DialogLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        expand()
        binding.dialog = this
    }
}
