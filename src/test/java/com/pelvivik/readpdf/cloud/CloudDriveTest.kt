/*
 * Drives the cloud screens end to end under Robolectric: a test purchase makes the user premium,
 * the sign-in screen gets a faked sign-in result, and the account and file screens are then built
 * from the intents the app itself starts. Every step waits through until, which idles the main
 * looper and polls a condition, because billing, database and Drive results arrive after the
 * triggering call. Each screen is reached by taking the next started intent and building that
 * activity, so the steps must follow the app's own navigation order. The @After step removes the
 * purchase so the premium state does not carry into other tests.
 */
package com.pelvivik.readpdf.cloud

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.pelvivik.readpdf.data.entity.toFileModel
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.databinding.ItemCloudAccountBinding
import com.pelvivik.readpdf.databinding.ItemCloudFileBinding
import com.pelvivik.readpdf.databinding.WindowCloudAccountBinding
import com.pelvivik.readpdf.databinding.WindowCloudFileOperateBinding
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.dialog.CommonTextDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.utils.PurchaseHelper
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.cloud.CloudAccountActivity
import com.pelvivik.readpdf.view.cloud.CloudFileActivity
import com.pelvivik.readpdf.view.cloud.CloudSignInActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Behind the premium check, a Google account signs in and works on its Drive files. */
@RunWith(RobolectricTestRunner::class)
class CloudDriveTest {
    /**
     * A getter, so each use reads the application of the running test rather than one captured
     * when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Idling this shadow runs the work queued on the main thread, where the app's UI callbacks
     * land.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Runs after each test: it empties the test purchase list, reconnects billing and waits until
     * the premium flag has dropped, so the next test starts as a non-premium user.
     */
    @After fun unpay() {
        BillingClient.clearPurchasesForTest()
        PurchaseHelper.startConnect {}
        until("unpaid") { !VipHelper.isVip() }
    }

    /**
     * Checks up to 160 times, idling the looper before each check and sleeping 50 ms after a miss.
     * That gives roughly 8 s of real time, during which background threads keep running, before it
     * fails with the given label.
     */
    private fun until(what: String, ok: () -> Boolean) {
        repeat(160) { looper.idle(); if (ok()) return; Thread.sleep(50) }
        fail(what)
    }

    /**
     * A bare activity taken through the full lifecycle, used only as the context that launches the
     * app's screens.
     */
    private fun host() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Waits for the app to start a screen of [type] (other screens started meanwhile are passed over). */
    private fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        // Each poll drains the application's started-activity queue up to the first match, so
        // intents for other classes are consumed and a later started() call cannot find them.
        until(type.name) { intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }; intent != null }
        return intent!!
    }

    private fun <T : Activity> build(type: Class<T>): T {
        // The screen is built from the intent the app really started, so extras such as the file
        // model reach it as in normal navigation.
        val intent = started(type)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun <B : ViewDataBinding> row(list: RecyclerView): B {
        // Measuring and laying out the list at 1080×1920 makes the adapter bind its rows; the !!
        // fails with an exception if the first child has no binding.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return DataBindingUtil.getBinding<B>(list.getChildAt(0))!!
    }

    /**
     * Both the popup's content view and its binding must exist, or the !! throws.
     */
    private fun <B : ViewDataBinding> popup(content: View?): B = DataBindingUtil.getBinding<B>(content!!)!!

    private fun rename(to: String) {
        // Idles 100 ms so the rename dialog is shown; the latest dialog must be a RenameDialog or
        // the cast throws.
        looper.idleFor(Duration.ofMillis(100))
        val dialog = ShadowDialog.getLatestDialog() as RenameDialog
        dialog.binding.nameEdit.setText(to)
        dialog.binding.confirmButton.performClick()
    }

    /** Passes the premium check by the test's own purchase, then signs in as [email] on the sign-in screen. */
    private fun signIn(file: File?, email: String) {
        // Reconnecting billing makes the helper read this purchase, and the wait confirms the
        // premium flag before the sign-in screen opens.
        BillingClient.addPurchaseForTest(Purchase(BillingClient.ProductType.INAPP, "t", Purchase.PurchaseState.PURCHASED, false))
        PurchaseHelper.startConnect {}
        until("premium") { VipHelper.isVip() }
        // A null file sends no file model, giving a sign-in that is not tied to a document.
        CloudSignInActivity.start(host(), file?.toFileModel())
        val signIn = build(CloudSignInActivity::class.java)
        var asked: Intent? = null
        until("sign-in asked") {
            // The sign-in screen asks for a result; the poll picks that request out of its
            // started-for-result intents by the sign-in action.
            asked = generateSequence { shadowOf(signIn).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.action == GoogleSignInClient.ACTION_SIGN_IN }
            asked != null
        }
        // Answers the request as if the user had picked the account, with the email as the result
        // extra.
        shadowOf(signIn).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email))
        // A phone keeps one account store; the host keeps one per context, so the device's account is also put where the app's context looks.
        AccountManager.get(getAppContext()).addAccountExplicitly(Account(email, GoogleSignIn.ACCOUNT_TYPE), null, null)
    }

    /** One sign-in for all (the app's database outlives a test): the Drive jobs, then the account's own. */
    @Test fun driveFilesAndAccount() {
        // The 5000 bytes count 0 to 255 and wrap, so byte 256 is 0 again; the later byte
        // comparison then shows the download matches the upload exactly.
        val doc = File(Device.setUp(), "report.pdf").apply { writeBytes(ByteArray(5000) { it.toByte() }) }
        CloudSignInActivity.start(host(), doc.toFileModel())
        // With no purchase yet, opening sign-in must route to the premium screen first.
        started(PremiumActivity::class.java)

        signIn(doc, "me@example.com")
        val accounts = build(CloudAccountActivity::class.java)
        // The accounts are queried again on each poll until exactly one row, holding the signed-in
        // email, is listed.
        until("account listed") { accounts.viewModel.getAccounts(); accounts.adapter.items.singleOrNull()?.email == "me@example.com" }
        // Tapping the account sends on the file that was handed to sign-in; the test takes the
        // account screen finishing as the end of that upload.
        row<ItemCloudAccountBinding>(accounts.binding.recyclerView).root.performClick()

        until("uploaded") { accounts.isFinishing }
        val files = build(CloudFileActivity::class.java)
        until("listed") { files.adapter.items.singleOrNull()?.name == "report.pdf" }

        // The row's secondary icon opens the operations popup; the third entry renames the file.
        row<ItemCloudFileBinding>(files.binding.recyclerView).secondaryIcon.performClick()
        popup<WindowCloudFileOperateBinding>(files.popupWindow?.contentView).thirdView.performClick()
        rename("summary")
        // The extension is kept, so "summary" becomes "summary.pdf".
        until("renamed") { files.adapter.items.singleOrNull()?.name == "summary.pdf" }

        // A tap on a file not yet downloaded asks first: the button that reads "Download" is the one that downloads.
        row<ItemCloudFileBinding>(files.binding.recyclerView).root.performClick()
        looper.idleFor(Duration.ofMillis(100))
        val prompt = ShadowDialog.getLatestDialog() as CommonTextDialog
        assertEquals(app.getString(R.string.cloud_file_open_download), prompt.binding.confirmButton.text)
        prompt.binding.cancelButton.performClick()
        // Cancelling closes the prompt without starting a transfer, so no transfer dialog exists
        // afterwards.
        assertTrue(!prompt.isShowing && files.transferDialog == null)

        row<ItemCloudFileBinding>(files.binding.recyclerView).secondaryIcon.performClick()
        popup<WindowCloudFileOperateBinding>(files.popupWindow?.contentView).secondView.performClick()
        // The item is read before waiting, so exists() and the path are checked on the same
        // object.
        val item = files.adapter.items.single()
        // The download counts as done once the transfer dialog is gone and the item reports a
        // local copy.
        until("downloaded") { files.transferDialog == null && item.exists() }
        assertArrayEquals(doc.readBytes(), File(item.getCloudFilePath()).readBytes())

        Thread.sleep(600) // the same row's icon again: one tap per 500 ms of real time
        row<ItemCloudFileBinding>(files.binding.recyclerView).secondaryIcon.performClick()
        // The fifth popup entry deletes the file, and the list must then be empty.
        popup<WindowCloudFileOperateBinding>(files.popupWindow?.contentView).fifthView.performClick()
        until("deleted") { files.adapter.items.isEmpty() }

        // The purchase and account are still in place, so sign-in without a file passes on to the
        // account list.
        CloudSignInActivity.start(host(), null)
        build(CloudSignInActivity::class.java)
        val accounts2 = build(CloudAccountActivity::class.java)
        until("account listed again") { accounts2.viewModel.getAccounts(); accounts2.adapter.items.size == 1 }
        // The account row's icon opens its popup: the title entry renames the account, and the
        // subtitle entry removes it.
        row<ItemCloudAccountBinding>(accounts2.binding.recyclerView).icon.performClick()
        popup<WindowCloudAccountBinding>(accounts2.popupWindow?.contentView).titleText.performClick()
        rename("Work")
        until("account renamed") { accounts2.viewModel.getAccounts(); accounts2.adapter.items.singleOrNull()?.accountName == "Work" }

        Thread.sleep(600)
        row<ItemCloudAccountBinding>(accounts2.binding.recyclerView).icon.performClick()
        popup<WindowCloudAccountBinding>(accounts2.popupWindow?.contentView).subtitleText.performClick()
        // Removal is confirmed by reloading until the list reads empty.
        until("removed") { accounts2.viewModel.getAccounts(); accounts2.adapter.items.isEmpty() }
    }
}
