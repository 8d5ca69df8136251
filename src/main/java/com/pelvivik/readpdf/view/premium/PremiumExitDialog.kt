/*
 * Bottom dialog shown when leaving the premium page, bound to one product's details for display.
 * The creator sets confirmAction and cancelAction before show; the purchase button runs
 * confirmAction, the message view runs cancelAction, and each then dismisses the dialog.
 */
package com.pelvivik.readpdf.view.premium

import android.view.View
import com.android.billingclient.api.ProductDetails
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogPremiumExitBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle

class PremiumExitDialog(
    activity: PremiumActivity,
    private val productDetails: ProductDetails
) : BaseBottomDialog<DialogPremiumExitBinding>(activity) {

    /**
     * Either action may stay null, in which case its click only dismisses the dialog.
     */
    var confirmAction: (() -> Unit)? = null

    var cancelAction: (() -> Unit)? = null

    override fun createBinding() = DialogPremiumExitBinding.inflate(layoutInflater)

    override fun initView() {
        "iap_leave_pop_view".logEventOrEmptyBundle()
        binding.dialog = this
        binding.productDetails = productDetails
    }

    override fun onClick(v: View) {
        when(v) {
            binding.purchaseButton -> {
                "iap_leave_pop_click".logEventOrEmptyBundle()
                confirmAction?.invoke()
                dismissSafely()
            }
            binding.messageView -> {
                cancelAction?.invoke()
                dismissSafely()
            }
        }
    }
}
