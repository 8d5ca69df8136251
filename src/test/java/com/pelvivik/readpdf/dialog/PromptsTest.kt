/*
 * Drives the app's prompt dialogs through real activities under Robolectric. These are the rating
 * dialog reached from settings or the main screen, the two-step default-viewer prompt and the exit
 * confirmation on back. Dialogs are found as the latest shown dialog after 500 ms of looper time,
 * and outgoing navigation is read from the application's started-activity queue. Resolve entries
 * are added to the package manager per test to decide what a store link or a PDF view intent
 * resolves to.
 */
package com.pelvivik.readpdf.dialog

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.common.Constants
import com.pelvivik.readpdf.databinding.DialogExitAppBindingImpl
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.view.other.SettingActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The prompts: rating (store or feedback mail), default PDF viewer, exit from the main screen. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.setUp()
    }

    /**
     * Advances the main looper's clock by 500 ms and runs the delayed work that falls due, such as
     * showing a dialog.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Takes the next started intent off the queue, or null when none is queued.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /** Touches the shown rate dialog's star row at the given share of its width; returns the dialog. */
    private fun rate(share: Float): RateDialog {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        val stars = dialog.binding.ratingView
        // The down event lands at width × share on the star row; for a 500 px row, 0.99 touches at
        // 495 px, near the last star, and 0.01 at 5 px, on the first.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.width * share, 1f, 0))
        return dialog
    }

    @Test
    fun fiveStarsOpenTheStoreOnceRated() {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
        // Registering a handler makes the store link resolve, so the app can start it.
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Details" }
        })
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The fourth settings row opens the rate dialog.
        setting.binding.fourthRow.performClick()
        val dialog = rate(0.99f)
        // A top rating starts the store link and closes the dialog.
        assertEquals(store.data, started().data)
        assertFalse(dialog.isShowing)
        Thread.sleep(600) // the row takes one tap per 500 ms of real time, as a user's second tap comes later
        setting.binding.fourthRow.performClick()
        idle()
        // Once rated, a second tap shows no new dialog, only the already-rated toast.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertEquals(app.getString(R.string.already_rated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mainScreenAsksRatingSendsFeedbackMailThenOffersDefaultViewer() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createMainIntent(app)).setup()
        main.pause().resume()
        // The first resume after launch starts the premium screen, and the next one brings up the
        // rating dialog.
        assertEquals(PremiumActivity::class.java.name, started().component!!.className)
        main.pause().resume()
        rate(0.01f)
        // A one-star rating sends feedback by mail instead of opening the store.
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        // The mail is addressed to the address held in Constants, with a subject built from the
        // app name.
        assertArrayEquals(arrayOf(Constants.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Feedback for " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // The app is the device's only PDF viewer, so it already is the default one: nothing asks.
        main.pause().resume()
        idle()
        assertFalse(ShadowDialog.getLatestDialog() is SetDefaultFirstDialog)
        // A second viewer comes and neither is the default, so the system's chooser answers a PDF.
        val pdf = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://pdf_reader.pdf"), "application/pdf")
        // The category is added to the same intent before it is registered, so the entry matches a
        // query made with the default category.
        shadowOf(app.packageManager).addResolveInfoForIntent(pdf.addCategory(Intent.CATEGORY_DEFAULT), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "android"; name = "com.android.internal.app.ResolverActivity" }
        })
        main.pause().resume()
        idle()
        val first = ShadowDialog.getLatestDialog() as SetDefaultFirstDialog
        // Confirming the first dialog closes it and opens the second; confirming that one starts a
        // PDF view intent and closes it.
        first.binding.confirmButton.performClick()
        idle()
        val second = ShadowDialog.getLatestDialog() as SetDefaultSecondDialog
        assertFalse(first.isShowing)
        second.binding.confirmButton.performClick()
        val view = started()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertFalse(second.isShowing)
    }

    @Test
    fun backOnMainAsksBeforeLeaving() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createMainIntent(app)).setup().get()
        // Back goes through the dispatcher, where the main screen shows the exit dialog instead of
        // finishing.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val cancelled = ShadowDialog.getLatestDialog() as ExitAppDialog
        (cancelled.binding as DialogExitAppBindingImpl).cancelButton.performClick()
        idle()
        assertFalse(cancelled.isShowing)
        // Cancel closes the dialog and leaves the screen running.
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = ShadowDialog.getLatestDialog() as ExitAppDialog
        assertTrue(exit.isShowing)
        exit.binding.confirmButton.performClick()
        // Confirm finishes the main screen.
        assertTrue(main.isFinishing)
    }
}
