/*
 * Builds the price label for a subscription product by joining the first pricing phase's formatted
 * price to a period word picked from the product id; an unknown id or missing offer data gives
 * "unknown".
 */
package com.pelvivik.readpdf.bindingcomponent

import androidx.databinding.BindingAdapter
import com.android.billingclient.api.ProductDetails
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext

//================================ Premium ================================
//================================ Premium ================================
//================================ Premium ================================
object PremiumBindingComponent {

    @JvmStatic
    @BindingAdapter(value = ["productDetails"])
    fun formatSubscriptionPrice(productDetails: ProductDetails): String {
        val t = when (productDetails.productId) {
            "premium_03" -> appContext.getString(R.string.per_month)
            "premium_04" -> appContext.getString(R.string.per_week)
            "premium_05" -> appContext.getString(R.string.per_year)
            else -> "unknown"
        }
        // Only the first offer and its first phase are read: a null anywhere yields "unknown", but
        // an empty list throws instead.
        val price = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: "unknown"

        return "$price/$t"
    }
}
