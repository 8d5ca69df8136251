/*
 * Binds a PremiumExitDialog and a ProductDetails to an exit-offer screen. The product details
 * supply the price shown in the title and footer. The dialog becomes the click handler of the
 * purchase button, the icon and the message. Nothing is registered as an observable, so changes
 * arrive only through the two setters. Bit 0x1 marks new product details, 0x2 a new dialog and 0x4
 * a full rebind.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.android.billingclient.api.ProductDetails
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.bindingcomponent.PremiumBindingComponent
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.view.premium.PremiumExitDialog

class DialogPremiumExitBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : DialogPremiumExitBinding(
    bindingComponent,
    root,
    bindings[4] as AppCompatButton,
    bindings[1] as ImageView,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[2] as TextView,
) {
    /**
     * Starts as -1 until init's invalidateAll narrows it to 0x4.
     */
    var _dirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex),
    )

    init {
        this.purchaseButton.tag = null
        this.iconView.tag = null
        this.titleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.messageView.tag = null
        this.footerView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val __dirtyFlags: Long
        synchronized(this) {
            __dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        // Despite their names, the first local holds the product details and the second holds the
        // dialog.
        val premiumExitDialogFormatSubscriptionPrice = mProductDetails
        val premiumExitDialogFormatSubscriptionPrice2 = mDialog

        // Mask 0x6: the click handlers are re-wired only when the dialog changes or on a full
        // rebind.
        if ((__dirtyFlags and 0x6L) != 0L) {

            RenderBindingComponent.bindClickListener(
                this.purchaseButton,
                premiumExitDialogFormatSubscriptionPrice2
            )

            RenderBindingComponent.bindClickListener(
                this.iconView,
                premiumExitDialogFormatSubscriptionPrice2
            )

            RenderBindingComponent.bindClickListener(
                this.messageView,
                premiumExitDialogFormatSubscriptionPrice2
            )
        }
        // Mask 0x5: the price texts are redone only when the product details change or on a full
        // rebind.
        if ((__dirtyFlags and 0x5L) != 0L) {

            // The title is the formatted price followed by a suffix string read through the
            // app-level appContext, not the view's context.
            val combinedString =
                PremiumBindingComponent.formatSubscriptionPrice(premiumExitDialogFormatSubscriptionPrice) +
                    appContext.getString(R.string.str_premium_exit_price_suffix)
            this.titleView.setText(
                combinedString
            )
            // The footer shows the same formatted price without the suffix;
            // formatSubscriptionPrice is called a second time here.
            this.footerView.setText(
                PremiumBindingComponent.formatSubscriptionPrice(premiumExitDialogFormatSubscriptionPrice)
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (_dirtyFlags != 0L) true else false
    }

    /**
     * With no registered observables, no field change can mark this binding dirty.
     */
    public override fun onFieldChange(
        fieldId: Int,
        obj: Any?,
        observedFieldId: Int,
    ): Boolean = when (fieldId) {
        else -> false
    }

    override fun setProductDetails(productDetails: ProductDetails?) {
        this.mProductDetails = productDetails
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1L
        }
        // 12 matches the id that setVariable routes to setProductDetails.
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setDialog(dialog: PremiumExitDialog?) {
        this.mDialog = dialog
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            12 -> setProductDetails(variable as ProductDetails?)
            24 -> setDialog(variable as PremiumExitDialog?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * Only detail is looked up by id, in slot 6, outside the slots used by the bound views.
         */
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.detail, 6)
        }
    }
}
