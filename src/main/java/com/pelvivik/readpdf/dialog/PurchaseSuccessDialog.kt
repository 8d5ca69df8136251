/*
 * Shows a full-screen dialog that logs a purchase-success event when its view is initialized and
 * closes when either the icon or the confirm button is tapped.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.view.View
import com.pelvivik.readpdf.base.BaseDialog
import com.pelvivik.readpdf.databinding.DialogPurchaseSuccessBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle

class PurchaseSuccessDialog(
    context: Context
) : BaseDialog<DialogPurchaseSuccessBinding>(context) {

    override fun onClick(v: View) {
        if (v == binding.iconView || v == binding.confirmButton) {
            dismiss()
        }
    }

    override fun createBinding(): DialogPurchaseSuccessBinding =
        DialogPurchaseSuccessBinding.inflate(layoutInflater)

    override fun initView() {
        "iap_purchase_success_pop".logEventOrEmptyBundle()
        binding.dialog = this
    }

    /**
     * Returning true asks BaseDialog for full-screen display, unlike the windowed loading and
     * preview dialogs.
     */
    override fun isFullScreen(): Boolean {
        return true
    }
}
