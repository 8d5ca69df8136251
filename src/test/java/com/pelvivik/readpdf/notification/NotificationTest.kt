/*
 * Sends system broadcasts and service starts into the app under Robolectric and reads the results
 * back from the shadow notification manager. It then follows a notification's tap intent through
 * each screen it starts. Each test begins with notification permission granted, the tracker's
 * started count at zero and the purchase list cleared, so the push gates see a non-premium user.
 * Pushes are awaited by polling: the main looper is advanced in 100 ms steps, with a real sleep
 * between polls so other threads can progress.
 */
package com.pelvivik.readpdf.notification

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.os.FileObserver
import android.os.Looper
import android.widget.FrameLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.utils.FileObserverUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.view.tool.battery.BatteryActivity
import com.sv.utils.SpUtils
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Background: the persistent bar and the pushes the broadcasts raise, read back from the notification manager. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the shadow always wraps the current application's notification manager.
     */
    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        Device.setUp()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Resets the tracker's count of started screens, which the unlock test's failure message
        // reports alongside the push gates.
        ActivityLifeTracker.startedCount = 0
        BillingClient.clearPurchasesForTest()
        PurchaseHelper.startConnect {}
        // Waits up to 100 × 20 ms for the premium flag to drop, and goes on without failing if it
        // never does.
        repeat(100) { if (VipHelper.isVip()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    /**
     * Makes 100 polls, each advancing the looper 100 ms and sleeping 50 ms. It returns null if the
     * id is never posted, which is how absence is asserted, so each absent push costs about 5 s of
     * real sleep.
     */
    private fun await(id: Int): Notification? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            manager.getNotification(id)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The broadcast posts its push; once that is cleared, the same broadcast again posts none. */
    private fun postsOnce(broadcast: Intent, push: FromType) {
        app.sendBroadcast(broadcast)
        assertNotNull(await(push.notifyId))
        // With every notification cleared, a second result can only come from the app posting
        // again.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        app.sendBroadcast(broadcast)
        assertNull(await(push.notifyId))
    }

    /**
     * The intent saved inside the content PendingIntent, which is what a tap would start.
     */
    private fun Notification.target(): Intent = shadowOf(contentIntent).savedIntent

    /** Opens [tap] and each screen it starts in turn until one of class [to] starts; returns the intents on the way. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(tap: Intent, to: Class<out Activity>): List<Intent> {
        val path = mutableListOf<Intent>()
        var next: Intent? = tap
        // Builds the activity for each intent that has a component, then takes whatever that
        // screen starts next. Intents without a component are skipped and left off the path. After
        // 30 rounds of 1 s of looper time each, the partial path is returned and the caller's
        // comparison fails.
        repeat(30) {
            next?.takeIf { it.component != null }?.let {
                path += it
                if (it.component!!.className == to.name) return path
                Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
            next = shadowOf(app).nextStartedActivity
        }
        return path
    }

    /** The screens on a path, each once: a tap from the background also brings the tracker's return splash. */
    private fun List<Intent>.names() = map { it.component!!.className }.distinct()

    @Test
    fun unlockPostsThePushThatOpensTransfer() {
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        val push = await(FromType.PUSH_UNLOCK.notifyId)
        // The message lists the states that gate the push, so a failure shows which one blocked
        // it.
        assertNotNull("vip=${VipHelper.isVip()} started=${ActivityLifeTracker.startedCount} show=${NotificationHelper.canShowPush(true)} limit=${NotificationHelper.isPushLimitReached(FromType.PUSH_UNLOCK)}", push)
        assertEquals(TransferActivity::class.java.name, push!!.target().component!!.className)
        // The tap intent carries the push's value as its from extra, with -1 meaning it is
        // missing.
        assertEquals(FromType.PUSH_UNLOCK.value, push.target().getIntExtra("from", -1))
    }

    @Test
    fun packageInstalledPostsOncePerDayLimit() {
        // Only the first of two identical install broadcasts posts the install push.
        postsOnce(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:org.example.notes")), FromType.PUSH_APP_INSTALLED)
    }

    @Test
    fun premiumUsersGetNoUnlockPush() {
        // An active subscription purchase makes the user premium, and the loop waits for the flag
        // before the broadcast without failing on timeout.
        BillingClient.addPurchaseForTest(Purchase(BillingClient.ProductType.SUBS, "t1", Purchase.PurchaseState.PURCHASED, true))
        PurchaseHelper.startConnect {}
        repeat(100) { if (!VipHelper.isVip()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        assertNull(await(FromType.PUSH_UNLOCK.notifyId))
    }

    @Test
    fun comingBackShowsTheSplashOnceExceptUnderAFullScreenAd() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // Drains whatever launching settings started, so the queue then holds only what the return
        // from background starts.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()
        screen.pause().stop()
        // Starting again after stop is a return from the background, which starts exactly one
        // splash carrying from = FRONT.
        screen.start()
        val back = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, back.component!!.className)
        assertEquals(FromType.FRONT.value, back.getIntExtra("from", -1))
        assertNull(shadowOf(app).nextStartedActivity)
        // While a full-screen ad is flagged as showing, the same return starts nothing; the flag
        // is cleared right after the restart.
        FullScreenShowingHelper.isShowing = true
        screen.pause().stop()
        screen.start()
        FullScreenShowingHelper.isShowing = false
        assertNull(shadowOf(app).nextStartedActivity)
        screen.pause().stop().destroy()
    }

    @Test
    fun persistentBarAppearsWithItsButtons() {
        var languageChosen by Preference("SET_LANGUAGE", false)
        languageChosen = true // the bar is used after the first launch's language screen
        // The start request is only queued, so the test takes the started service intent and
        // builds the service itself.
        PdfService.startServiceIfNeeded()
        shadowOf(Looper.getMainLooper()).idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(PdfService::class.java.name, start.component!!.className)
        val service = org.robolectric.Robolectric.buildService(PdfService::class.java, start).create().get()
        // Waits for the service to post its foreground notification before its id and layout are
        // read.
        repeat(100) { if (shadowOf(service).lastForegroundNotification == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(2025, shadowOf(service).lastForegroundNotificationId)
        // Inflates the bar's RemoteViews into a real view tree so its buttons can be clicked.
        val bar = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        for ((button, action) in listOf(R.id.img_action1 to ActionType.HOME, R.id.tv_pdf to ActionType.DOCUMENT, R.id.tv_progress to ActionType.BOOKMARKS)) {
            bar.findViewById<android.view.View>(button)!!.performClick()
            val path = follow(shadowOf(app).nextStartedActivity, MainActivity::class.java)
            // Each button leads through transfer and splash to the main screen, which receives the
            // matching action value; names() collapses repeats, so a splash seen twice counts
            // once.
            assertEquals(listOf(TransferActivity::class.java.name, SplashActivity::class.java.name, MainActivity::class.java.name), path.names())
            assertEquals(action.value, path.last().getIntExtra("action", -1))
        }
    }

    @Test
    fun chargerPushOpensTheBatteryToolThroughSplash() {
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        val push = await(FromType.PUSH_BATTERY_BEGIN.notifyId)!!
        val path = follow(push.target(), BatteryActivity::class.java)
        assertEquals(listOf(TransferActivity::class.java.name, SplashActivity::class.java.name, BatteryActivity::class.java.name), path.names())
        // Following the tap also removes the charger push from the manager.
        assertNull(manager.getNotification(FromType.PUSH_BATTERY_BEGIN.notifyId))
    }

    @Test
    fun lowBatteryPostsOncePerDrop() {
        // Level 20 of scale 100, that is 20 %, posts the low-battery push, while a second
        // identical reading posts none.
        postsOnce(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20).putExtra("scale", 100), FromType.PUSH_BATTERY_LOW)
    }

    @Test
    fun newDocumentInStoragePostsItsPush() {
        val storage = Environment.getExternalStorageDirectory()
        // The host mounts the storage after the app has started: the app's own call watches it again.
        FileObserverUtils.restartWatching()
        // The observers field is private, so reflection reads it. The list object is fetched once,
        // and the loop waits up to 100 × 20 ms for that same object to be filled.
        val field = FileObserverUtils::class.java.getDeclaredField("observers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val observers = field.get(FileObserverUtils) as List<FileObserver>
        repeat(100) { if (observers.isEmpty()) Thread.sleep(20) }
        File(storage, "Report.pdf").writeText("%PDF-1.4")
        // The create event is delivered by calling onEvent directly on the first observer.
        observers.first().onEvent(FileObserver.CREATE, "Report.pdf")
        val push = await(FromType.PUSH_FILE.notifyId)
        assertNotNull(push)
        assertEquals(FromType.PUSH_FILE.value, push!!.target().getIntExtra("from", -1))
    }

    @Test
    fun removingAPushDropsItsPendingRepeat() {
        // A push repeats 3 s later for a flagged user installed long enough ago; removing it drops the repeat.
        SpUtils.putBoolean("k_status", true)
        var installTime by Preference("install_time", 0L)
        // An install time of 1 ms after the epoch is as old as an install can be.
        installTime = 1L
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:org.example.notes")))
        val push = await(FromType.PUSH_APP_UNINSTALLED.notifyId)!!
        // The repeat is already scheduled on the helper's handler once the push is posted.
        assertTrue(NotificationHelper.handler.hasCallbacks(NotificationHelper.mPushRepeatTask))
        // Sending the delete intent does what a swipe-away does, and after idling the pending
        // repeat is gone.
        push.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Resets the flag this test set before the last check.
        SpUtils.putBoolean("k_status", false)
        assertFalse(NotificationHelper.handler.hasCallbacks(NotificationHelper.mPushRepeatTask))
    }
}
