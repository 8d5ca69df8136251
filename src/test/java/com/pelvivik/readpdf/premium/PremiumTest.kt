/*
 * Robolectric tests for buying a subscription in PremiumActivity, restoring it from
 * SettingActivity, and the feature gate in VipHelper. They run against the BillingClient built for
 * these tests, where clearPurchasesForTest and completePurchaseForTest decide what the user owns.
 * setUp clears every purchase, connects PurchaseHelper and waits until three products are loaded
 * and VIP is off. Billing answers arrive on other threads, so the await helper alternates running
 * the main looper with real sleeps.
 */
package com.pelvivik.readpdf.premium

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.RestoreStatus
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.utils.PurchaseHelper
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.dialog.PurchaseSuccessDialog
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.view.other.SettingActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Premium: the billing stand-in owns nothing, so buying and restoring leave the premium features closed until a test completes a purchase. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Before
    fun setUp() {
        Device.setUp()
        // Each test starts owning nothing; the await below also requires isVip() to be false.
        BillingClient.clearPurchasesForTest()
        PurchaseHelper.startConnect {}
        // Three products match the three ids that the first test expects the premium list to show.
        await { PurchaseHelper.productDetailsMap.takeIf { it.size == 3 && !VipHelper.isVip() } }
    }

    /**
     * idle() runs only the tasks that are already due; it does not move the virtual clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> await(read: () -> T?): T? {
        // It tries up to 100 rounds of idle, read and a 50 ms sleep, about five real seconds. It
        // returns the first non-null read; for example, a value that appears in round 4 returns
        // after about 150 ms.
        repeat(100) { idle(); read()?.let { return it }; Thread.sleep(50) }
        // After the last round it reads once more, and that read may still be null.
        return read()
    }

    /** Restores from the settings row; the query ends in [status], with its [message] shown. */
    private fun restoreFromSettings(status: RestoreStatus, message: Int) {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // In this screen versionText is the row that starts the restore query.
        setting.binding.versionText.performClick()
        // ConnectGp is the in-progress state, so it counts as no answer yet and the wait ends on
        // the query's outcome.
        assertEquals(status, await { setting.viewModel.restoreStatusState.value.takeIf { it != RestoreStatus.ConnectGp } })
        assertEquals(setting.getString(message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutPurchaseTheScreenStaysAndPremiumStaysClosed() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        // The adapter is expected to list the three products in this order.
        assertEquals(listOf("premium_03", "premium_04", "premium_05"), premium.adapter.items.map { it.productId })
        premium.binding.titleText.performClick()
        // With nothing completed, the purchase started by titleText is expected to end in
        // Status.Failure while the screen stays open.
        assertTrue(await { premium.viewModel.purchaseStatusState.value as? Status.Failure } != null)
        assertFalse(premium.isFinishing)
        premium.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back is expected to show exitDialog rather than close the screen.
        assertTrue(premium.exitDialog!!.isShowing)
        assertFalse(VipHelper.isVip())
        // The sixth SelectAction entry must stay locked for a user without VIP.
        assertFalse(VipHelper.canUseFeature(SelectAction.entries[5]))

        restoreFromSettings(RestoreStatus.EmptyHistory, R.string.history_unavailable)
        assertFalse(VipHelper.isVip())
    }

    /** The main screen that a completed purchase opens greets it once; a restore finds the purchase again. */
    @Test
    fun completedPurchaseOpensPremiumGreetsItOnceAndRestoreFindsIt() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        premium.binding.titleText.performClick()
        PurchaseHelper.billingClient.completePurchaseForTest(Purchase(BillingClient.ProductType.SUBS, "t1", Purchase.PurchaseState.PURCHASED, false))
        // takeIf turns false into null, so await keeps polling until the screen is finishing.
        assertTrue(await { premium.isFinishing.takeIf { it } } == true)
        assertTrue(VipHelper.isVip())
        assertTrue(VipHelper.canUseFeature(SelectAction.entries[0]))
        // MainActivity is built from the intent that PremiumActivity started, and on setup it
        // shows PurchaseSuccessDialog.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(premium).nextStartedActivity).setup()
        val success = ShadowDialog.getLatestDialog()
        assertTrue(success is PurchaseSuccessDialog && success.isShowing)
        success.dismiss()
        main.pause().resume()
        // After a pause and resume the latest dialog is still the dismissed one, so the greeting
        // is not shown a second time.
        assertEquals(success, ShadowDialog.getLatestDialog())

        // This clears VIP locally while the purchase stays in billing, so only the restore can
        // turn VIP back on.
        VipHelper.updateVipStatus(false, false)
        restoreFromSettings(RestoreStatus.RestoreSuccess, R.string.restore_success)
        assertTrue(VipHelper.isVip())
    }

    /** Connecting shows the loading dialog; a network failure (a status no query gives here) closes it with its message. */
    @Test
    fun restoreShowsLoadingThenNetworkError() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The test sets the restore state directly instead of running a query; ConnectGp alone
        // must show loadingDialog.
        setting.viewModel.restoreStatus.value = RestoreStatus.ConnectGp
        assertTrue(setting.loadingDialog!!.isShowing)
        setting.viewModel.restoreStatus.value = RestoreStatus.NetFail()
        // idle() lets the dismissal and the toast that follow NetFail run.
        idle()
        assertFalse(setting.loadingDialog!!.isShowing)
        assertEquals(setting.getString(R.string.net_err), ShadowToast.getTextOfLatestToast())
    }
}
