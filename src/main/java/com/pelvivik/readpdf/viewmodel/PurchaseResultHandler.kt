/*
 * Handles the result of a billing purchase flow for one product and reports it to
 * PremiumViewModel. On success it acknowledges each purchased, unacknowledged purchase, logs a
 * revenue event priced from the product's first subscription pricing phase, and posts
 * Status.Success. Any other result logs the response code and debug message and posts
 * Status.Failure.
 */
package com.pelvivik.readpdf.viewmodel

import androidx.core.os.bundleOf
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelvivik.readpdf.data.entity.DataException
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.ext.logEvent
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.PurchaseHelper
import com.pelvivik.readpdf.view.main.MainEventListener

/**
 * Is itself a function of (BillingResult, List<Purchase>?), so it can be passed wherever a
 * callback of that shape is expected.
 */
class PurchaseResultHandler(
    private val product: ProductDetails,
    private val viewModel: PremiumViewModel
) : (BillingResult, List<Purchase>?) -> Unit {

    override fun invoke(billingResult: BillingResult, purchase: List<Purchase>?) {
        // Success needs both an OK code and at least one PURCHASED entry; OK with only pending
        // purchases, or with a null list, falls to the failure branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchase?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true
        ) {
            purchase?.forEach {
                if (it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(it.purchaseToken)
                            .build()
                    PurchaseHelper.loadPurchase(
                        acknowledgePurchaseParams,
                        MainEventListener(12)
                    )

                }
            }
            // Without offer details the revenue event is skipped, but success is still posted
            // below.
            product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.let {
                // Converts micros to units: 4990000 becomes 4.99.
                val price = it.priceAmountMicros / 1000.0 / 1000.0
                val currency = it.priceCurrencyCode
                val id = product.productId
                val token = purchase?.get(0)?.purchaseToken ?: ""
                "in_app_purchase_success".logEvent(false, bundleOf(
                        "revenue" to price,
                        "value" to price,
                        "currency" to currency,
                        "product_id" to id,
                        "purchase_token" to token
                    )
                )
            }
            // postValue lets this run off the main thread; observers receive the value later on
            // the main thread.
            viewModel.purchaseStatus.postValue(Status.Success(Unit, null))
        } else {
            val responseCode = billingResult.responseCode
            val debugMsg = billingResult.debugMessage
            "in_app_purchase_fail".logEventOrEmptyBundle(bundleOf("error_code" to responseCode, "error_msg" to debugMsg)
            )
            viewModel.purchaseStatus.postValue(
                Status.Failure(null, DataException.LocalError(0, billingResult.debugMessage))
            )
        }
    }
}
