package com.pelvivik.readpdf.utils

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.pelvivik.readpdf.getAppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PurchaseHelper {
    var purchaseCallback: ((Boolean, Purchase?) -> Unit)? = null
    val billingClient: BillingClient = BillingClient.newBuilder(getAppContext())
        .setListener(
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == 0) {
                    purchases?.forEach { purchase ->
                        if (purchase.purchaseState == 1) {
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken).build()
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                    AcknowledgePurchaseResponseListener { })
                            }
                            purchaseCallback?.invoke(true, purchase)
                        }
                    }
                } else {
                    purchaseCallback?.invoke(false, null)
                }
            }
        ).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

    val productDetailsMap: MutableMap<String, ProductDetails> = mutableMapOf()

    /**
     * Connects the billing client; [listener] hears when the connection is set up or lost.
     */
    fun initBillingClient(listener: BillingClientStateListener) {
        billingClient.startConnection(listener)
    }

    /**
     * Connects again and calls [onConnected] once the purchases have been checked.
     */
    fun startConnect(onConnected: () -> Unit) {
        billingClient.startConnection(StartConnectListener { onConnected() })
    }

    /**
     * Acknowledges a purchase; [listener] gets the result.
     */
    fun loadPurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        billingClient.acknowledgePurchase(params, listener)
    }

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, purchaseResultHandler: (Boolean, Purchase?) -> Unit) {
        purchaseCallback = purchaseResultHandler
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).apply {
                    productDetails.subscriptionOfferDetails!![0].let {
                        setOfferToken(it.offerToken)
                    }
                }
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    suspend fun queryAllBuyProducts(onResult: (Boolean) -> Unit) {
        try {
            val isHaveBuyVip = suspendCoroutine { continuation ->
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                    PurchasesResponseListener { billingResult, products ->
                        var hasAnySuccess = false
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            products.forEach { product ->
                                if (product.purchaseState == 1) {
                                    if (!product.isAcknowledged) {
                                        val acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(product.purchaseToken).build()
                                        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                            AcknowledgePurchaseResponseListener { })
                                    }
                                }
                                hasAnySuccess = true
                            }
                        }
                        continuation.resume(hasAnySuccess)
                    })
            }
            val isHaveSubVip = suspendCoroutine { continuation ->
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    PurchasesResponseListener { billingResult, products ->
                        var hasAnySuccess = false
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            products.forEach { product ->
                                if (product.purchaseState == 1) {
                                    if (!product.isAcknowledged) {
                                        val acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(product.purchaseToken).build()
                                        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                            AcknowledgePurchaseResponseListener { })
                                    }
                                }
                                hasAnySuccess = true
                            }
                        }
                        continuation.resume(hasAnySuccess)
                    })
            }
            withContext(Dispatchers.Main){
                VipHelper.updateVipStatus(isHaveBuyVip || isHaveSubVip, false)
            }
            onResult(isHaveBuyVip || isHaveSubVip)
        } catch (e: Throwable) {
            e.printStackTrace()
            onResult(false)
        }
    }

    suspend fun queryPremiumProducts() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_01")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params)
        }
        productDetailsResult.productDetailsList?.let {
            if (it.isNotEmpty()) {
                val premiumProductDetails = it[0]
            }
        }
    }

    suspend fun querySubProducts() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_03")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_04")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),

            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_05")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params)
        }
        productDetailsResult.productDetailsList?.let {
            if (it.isNotEmpty()) {
                it.forEach { productDetails ->
                    when (productDetails.productId) {
                        "premium_03" -> {
                            productDetailsMap["premium_03"] = productDetails
                        }

                        "premium_04" -> {
                            productDetailsMap["premium_04"] = productDetails
                        }

                        "premium_05" -> {
                            productDetailsMap["premium_05"] = productDetails
                        }
                    }

                }
            }
        }
    }
}
