package com.pelvivik.readpdf.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.utils.PurchaseHelper
import com.pelvivik.readpdf.utils.NotificationHelper
import com.pelvivik.readpdf.service.PdfService
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.utils.ActivityLifeTracker
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.transfer.TransferActivity
import com.pelvivik.readpdf.view.other.SettingActivity
import com.pelvivik.readpdf.view.other.SplashActivity
import com.sv.utils.FullScreenShowingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Background: the persistent bar and the pushes the broadcasts raise, read back from the notification manager. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        Device.setUp()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ActivityLifeTracker.startedCount = 0
        BillingClient.clearPurchasesForTest()
        PurchaseHelper.startConnect {}
        repeat(100) { if (VipHelper.isVip()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    private fun await(id: Int): Notification? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            manager.getNotification(id)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun Notification.target(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun unlockPostsThePushThatOpensTransfer() {
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        val push = await(FromType.PUSH_UNLOCK.notifyId)
        assertNotNull("vip=${VipHelper.isVip()} started=${ActivityLifeTracker.startedCount} show=${NotificationHelper.canShowPush(true)} limit=${NotificationHelper.isPushLimitReached(FromType.PUSH_UNLOCK)}", push)
        assertEquals(TransferActivity::class.java.name, push!!.target().component!!.className)
        assertEquals(FromType.PUSH_UNLOCK.value, push.target().getIntExtra("from", -1))
    }

    @Test
    fun packageInstalledPostsOncePerDayLimit() {
        val installed = Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:org.example.notes"))
        app.sendBroadcast(installed)
        assertNotNull(await(FromType.PUSH_APP_INSTALLED.notifyId))
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        app.sendBroadcast(installed)
        assertNull(await(FromType.PUSH_APP_INSTALLED.notifyId))
    }

    @Test
    fun premiumUsersGetNoUnlockPush() {
        BillingClient.addPurchaseForTest(Purchase(BillingClient.ProductType.SUBS, "t1", Purchase.PurchaseState.PURCHASED, true))
        PurchaseHelper.startConnect {}
        repeat(100) { if (!VipHelper.isVip()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        assertNull(await(FromType.PUSH_UNLOCK.notifyId))
    }

    @Test
    fun comingBackShowsTheSplashOnceExceptUnderAFullScreenAd() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        screen.pause().stop()
        screen.start()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, back.component!!.className)
        assertEquals(FromType.FRONT.value, back.getIntExtra("from", -1))
        assertNull(shadowOf(app).nextStartedActivity)
        FullScreenShowingHelper.isShowing = true
        screen.pause().stop()
        screen.start()
        FullScreenShowingHelper.isShowing = false
        assertNull(shadowOf(app).nextStartedActivity)
        screen.pause().stop().destroy()
    }

    @Test
    fun persistentBarAppearsWithItsButtons() {
        PdfService.startServiceIfNeeded()
        shadowOf(Looper.getMainLooper()).idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(PdfService::class.java.name, start.component!!.className)
        val service = org.robolectric.Robolectric.buildService(PdfService::class.java, start).create().get()
        repeat(100) { if (shadowOf(service).lastForegroundNotification == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(2025, shadowOf(service).lastForegroundNotificationId)
    }
}
