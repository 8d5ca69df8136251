/*
 * Reacts to the billing client's setup result. When setup returns OK, it launches the in-app
 * detail query, the subscription detail query and the purchases query as three separate
 * coroutines, and hands callback to the purchases query. If setup fails, nothing is queried and
 * callback never runs.
 */
package com.pelvivik.readpdf.utils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartConnectListener(private val callback: (Boolean) -> Unit) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val isOk = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        LogUtils.log("onBillingSetupFinished $isOk ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Each query gets its own new scope that is tied to no lifecycle. They run with no
            // order between them, so callback may fire before productDetailsMap is filled.
            CoroutineScope(Dispatchers.Main).launch {
                PurchaseHelper.queryPremiumProducts()
            }
            CoroutineScope(Dispatchers.Main).launch {
                PurchaseHelper.querySubProducts()
            }
            CoroutineScope(Dispatchers.IO).launch {
                PurchaseHelper.queryAllBuyProducts(callback)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
