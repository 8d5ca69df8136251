/*
 * Shows the premium page: a list of up to three billing products, a purchase action for the
 * selected one, and an exit offer on back. start opens the page only once PurchaseHelper holds
 * product details, and otherwise shows a toast and reconnects billing. initView fills the shared
 * adapter, whose items both the purchase click and the exit dialog index into. PremiumViewModel's
 * purchaseStatusState drives the loading dialog, the VIP update and the move to MainActivity.
 */
package com.pelvivik.readpdf.view.premium

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.databinding.ActivityPremiumBinding
import com.pelvivik.readpdf.dialog.LoadingDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.PurchaseHelper
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.viewmodel.PremiumViewModel
import org.greenrobot.eventbus.EventBus

class PremiumActivity : BaseVmActivity<ActivityPremiumBinding, PremiumViewModel>(R.layout.activity_premium){
    /**
     * Shared by the list, the purchase click and the exit dialog, so the order of its items
     * decides which product index 0 and selectedPosition refer to.
     */
    val adapter by lazy { SubAdapter() }
    /**
     * Replaced by a new dialog on every Loading status and dismissed on Success or Failure.
     */
    var loadingDialog: LoadingDialog? = null
    var exitDialog: PremiumExitDialog? = null

    companion object {
        fun start(context: Context) {
            if (!PurchaseHelper.productDetailsMap.isEmpty()) {
                context.startActivity(Intent(context, PremiumActivity::class.java))
                return
            }
            // Products are not loaded yet: tell the user and reconnect to billing
            Toast.makeText(context, R.string.loading_products, Toast.LENGTH_LONG).show()
            // Passed to startConnect; when invoked, it posts a PremiumEvent to the default
            // EventBus.
            val updateAllProductsPrice: () -> Unit = {
                EventBus.getDefault().post(PremiumEvent())
            }
            PurchaseHelper.startConnect(updateAllProductsPrice)
        }

        /**
         * Opens the premium page for a user without VIP at most once a day; true when it was
         * opened.
         */
        fun showDailyIfNeeded(context: Context): Boolean {
            var lastShown by com.pelvivik.readpdf.utils.persistence.Preference("premium_daily_shown", 0L)
            if (VipHelper.isVip() || !com.pelvivik.readpdf.utils.TimeUtils.isDayElapsed(lastShown)) return false
            // The timestamp is written through the Preference delegate before start runs, so this
            // call counts as the day's showing even when start only shows the loading toast.
            lastShown = System.currentTimeMillis()
            start(context)
            return true
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v) {
            binding.titleText -> {
                "iap_purchase_click".logEventOrEmptyBundle()
                try {
                    // Buys the product at selectedPosition; with an empty list the index lookup
                    // throws, and the catch prints the stack trace instead of crashing.
                    viewModel.buyProduct(this, adapter.items[adapter.selectedPosition])
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            binding.crownImage -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }


    override fun initView() {
        "iap_page_view".logEventOrEmptyBundle()
        MainActivity.isSessionChecked = true
        binding.activity = this
        binding.privilegeList.apply {
            adapter = this@PremiumActivity.adapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }
        // Products are added in the fixed order premium_03, premium_04, premium_05 and missing ids
        // are skipped, so if premium_03 is absent, index 0 is premium_04.
        val productDetailList = mutableListOf<ProductDetails>()
        PurchaseHelper.productDetailsMap["premium_03"]?.apply {
            productDetailList.add(this)
        }
        PurchaseHelper.productDetailsMap["premium_04"]?.apply {
            productDetailList.add(this)
        }
        PurchaseHelper.productDetailsMap["premium_05"]?.apply {
            productDetailList.add(this)
        }

        adapter.submitList(productDetailList)
        viewModel.purchaseStatusState.observe(this) { status ->
            when (status) {
                is Status.Loading -> {
                    loadingDialog = LoadingDialog(this)
                    loadingDialog?.showSafely()
                }
                is Status.Success -> {
                    "premium_package_buy_success".logEventOrEmptyBundle()
                    loadingDialog?.dismissSafely()
                    showToast(R.string.purchase_successful)
                    // Marks the user VIP, then opens MainActivity and finishes so that back does
                    // not return to this page.
                    VipHelper.updateVipStatus(vip = true, force = true)
                    startActivity(MainActivity.createIntent(this))
                    finish()
                }
                is Status.Failure -> {
                    loadingDialog?.dismissSafely()
                    val errorMessage = status.error?.errorMsg
                    Toast.makeText(this, errorMessage ?: "", Toast.LENGTH_LONG).show()
                }
            }
        }

        onBackPressedDispatcher.addCallback {
            InterAd.showInterstitial(this@PremiumActivity, "inter_iap_return", false) {
                finish()
            }
        }

        // Added after the interstitial callback, and the dispatcher calls the most recently added
        // enabled callback, so this one handles back.
        onBackPressedDispatcher.addCallback {
            if (adapter.items.isEmpty()) {
                finish()
                return@addCallback
            }
            exitDialog?.dismissSafely()
            // Always offers items[0], the first loaded product, whatever selectedPosition is;
            // confirming buys that product and cancelling finishes the activity.
            exitDialog = PremiumExitDialog(this@PremiumActivity, adapter.items[0]).apply {
                confirmAction = {
                    this@PremiumActivity.viewModel.buyProduct(this@PremiumActivity, this@PremiumActivity.adapter.items[0])
                }
                cancelAction = {
                    finish()
                }
                show()
            }
        }
    }
}
