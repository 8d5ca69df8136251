/*
 * Binds one subscription offer row from three variables. The billing ProductDetails sets the title
 * and price, selected toggles the badge image, and highlighted swaps the row background and text
 * colours. Each setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * takes the bits under the lock and uses masks that pair each variable's bit with the
 * full-invalidate bit 8, so a variable's views change only when it or everything changed. Nothing
 * is registered for observation, so onFieldChange always returns false.
 */
package com.pelvivik.readpdf.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.android.billingclient.api.ProductDetails
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.appContext

/**
 * Slots from mapBindings: 0 outer layout, 1 row layout, 2 title, 3 price, 4 badge image, 5
 * guideline. Slot 5 is assigned through sViewsWithIds.
 */
open class ItemSubBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View?,
    Os: Array<Any>
) : ItemSubBinding(bindingComponent, root, Os[1] as ConstraintLayout, Os[4] as ImageView) {

    // Dirty bits: 1 = product details, 2 = selected, 4 = highlighted, 8 = everything
    var mDirtyFlags: Long = -1

    /** Titles */
    val titleView: TextView = Os[2] as TextView

    /** Price */
    val priceView: TextView = Os[3] as TextView

    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 6, null,
            sViewsWithIds
        )
    )

    init {
        Os[5] as Guideline
        this.rootLayout.setTag(null as Any?)
        this.badgeImage.setTag(null as Any?)
        (Os[0] as ConstraintLayout).setTag(null as Any?)
        this.titleView.setTag(null as Any?)
        this.priceView.setTag(null as Any?)
        this.setRootTag(root)
        // Sets bit 8 so the first pass binds the title, price, badge and colours together.
        this.invalidateAll()
    }

    /** Selected */
    override fun setSelected(selected: Boolean?) {
        mSelected = selected
        synchronized(this) {
            // Bit 2 feeds only mask 10, which drives the badge.
            mDirtyFlags = mDirtyFlags or 2L
        }

        notifyPropertyChanged(9)
        requestRebind()
    }

    /** Highlight */
    override fun setHighlighted(highlighted: Boolean?) {
        mHighlighted = highlighted
        synchronized(this) {
            // Bit 4 feeds only mask 12, which drives the background and text colours.
            mDirtyFlags = mDirtyFlags or 4L
        }

        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun setProductDetails(productDetails: ProductDetails?) {
        mProductDetails = productDetails
        synchronized(this) {
            // Bit 1 feeds only mask 9, which drives the title and price.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }

        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var flags: Long
        val productDetails: ProductDetails?

        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        productDetails = mProductDetails
        val selected = mSelected
        val highlighted = mHighlighted
        // Mask 10 means selected or everything. safeUnbox reads a null selection as false.
        val selectedJavaLangBooleanFalse: Boolean = if (flags and 10L != 0L) {
            ViewDataBinding.safeUnbox(selected)
        } else {
            false
        }

        var rootLayoutBackgroundDrawableAndroidGraphicsDrawableDrawableJavaLangInteger: Drawable? =
            null
        var highlightedJavaLangBooleanFalse: Boolean = false
        // Mask 12 means highlighted or everything. A null highlight unboxes to false and picks the
        // normal background.
        if (flags and 12L != 0L) {
            highlightedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(highlighted)

            if (flags and 12L != 0L) {
                if (highlightedJavaLangBooleanFalse) {
                    flags = flags or 32L
                } else {
                    flags = flags or 16L
                }
            }

            var rootLayoutBackgroundHighlightedJavaLangInteger = 0
            rootLayoutBackgroundHighlightedJavaLangInteger =
                if (highlightedJavaLangBooleanFalse) R.drawable.bg_sub_item_highlight else R.drawable.bg_sub_item_normal
            // The chosen drawable id is resolved with the row layout's own context before being
            // assigned as its background.
            rootLayoutBackgroundDrawableAndroidGraphicsDrawableDrawableJavaLangInteger =
                AppCompatResources.getDrawable(
                    this.rootLayout.context,
                    rootLayoutBackgroundHighlightedJavaLangInteger
                )
        }

        var priceViewJavaLangStringUnknown: String? = null
        if (flags and 12L != 0L) {
            rootLayout.background =
                rootLayoutBackgroundDrawableAndroidGraphicsDrawableDrawableJavaLangInteger
            // The title and price colours follow the same highlight flag as the background, so all
            // three switch together.
            val titleViewCurrentTextColorHighlightedJavaLangInteger: Int =
                if (highlightedJavaLangBooleanFalse) R.color.c_sub_title_highlight else R.color.c_sub_title_normal
            titleView.setTextColor(this.titleView.context.resources.getColor(titleViewCurrentTextColorHighlightedJavaLangInteger))
            val priceViewCurrentTextColorHighlightedJavaLangInteger: Int =
                if (highlightedJavaLangBooleanFalse) R.color.c_sub_price_highlight else R.color.c_sub_price_normal
            priceView.setTextColor(this.priceView.context.resources.getColor(priceViewCurrentTextColorHighlightedJavaLangInteger))
        }

        if (flags and 10L != 0L) {
            RenderBindingComponent.setVisible(this.badgeImage, selectedJavaLangBooleanFalse)
        }

        if (flags and 9L != 0L) {
            // Known product ids map to the monthly, weekly and yearly labels. Any other id shows
            // the literal text unknown.
            val titleViewJavaLangStringUnknownProductIdJavaLangString = when (productDetails!!.productId) {
                "premium_03" -> appContext.getString(R.string.str_sub_monthly)
                "premium_04" -> appContext.getString(R.string.str_sub_weekly)
                "premium_05" -> appContext.getString(R.string.str_sub_yearly)
                else -> "unknown"
            }
            titleView.setText(titleViewJavaLangStringUnknownProductIdJavaLangString)
            // The price is the formatted price of the first pricing phase of the first
            // subscription offer. A null offer list, pricing phases or phase list falls back to
            // unknown.
            priceViewJavaLangStringUnknown =
                productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: "unknown"
            priceView.setText(priceViewJavaLangStringUnknown)
        }
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            9 -> setSelected(variable as Boolean?)
            10 -> setHighlighted(variable as Boolean?)
            12 -> setProductDetails(variable as ProductDetails?)
            else -> return false
        }
        return true
    }
    companion object {
        /**
         * Gives the ll_title view, which has no binding expression, slot 5 in the mapBindings
         * array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.ll_title, 5)
        }
    }
}
