package com.pelvivik.readpdf.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.utils.PurchaseHelper

/**
 * Premium screen's view model: buys a product and reports the outcome.
 */
class PremiumViewModel : BaseViewModel() {
    val purchaseStatus = MutableLiveData<Status<Unit>>()
    /** Read-only view of [purchaseStatus]. */
    val purchaseStatusState: LiveData<Status<Unit>> get() = purchaseStatus

    /**
     * Shows the loading state and opens the billing flow for [product]; PurchaseResultHandler
     * posts the outcome.
     */
    fun buyProduct(activity: Activity, product: ProductDetails) {
        purchaseStatus.value = Status.Loading(null, null)
        PurchaseHelper.launchPurchaseFlow(activity, product, PurchaseResultHandler(product, this))
    }
}
