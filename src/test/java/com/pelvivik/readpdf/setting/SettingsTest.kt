/*
 * Robolectric tests for the rows of SettingActivity. The language dialog saves a locale that a
 * newly created activity takes into its configuration. The night-mode row switches
 * AppCompatDelegate and NightModeUtils together. The other rows start the privacy page, the Play
 * subscriptions page and the rate dialog. Each test starts from Device.setUp.
 */
package com.pelvivik.readpdf.setting

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.pelvivik.readpdf.common.Constants
import com.pelvivik.readpdf.dialog.LanguageDialog
import com.pelvivik.readpdf.dialog.RateDialog
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.utils.LocaleUtils
import com.pelvivik.readpdf.utils.NightModeUtils
import com.pelvivik.readpdf.view.language.LanguageListAdapter
import com.pelvivik.readpdf.view.other.SettingActivity
import com.pelvivik.readpdf.view.other.WebUrlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

/** Settings: the language and night mode chosen are saved and applied; the other rows open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        Device.setUp()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun chosenLanguageIsSavedAndAppliedToNewScreens() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.firstRow.performClick()
        // Half a virtual second lets LanguageDialog show and lay out its list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = ShadowDialog.getLatestDialog() as LanguageDialog
        val list = dialog.binding.languageView
        // If German is not in the list, indexOf gives -1 and the steps below throw.
        val german = (list.adapter as LanguageListAdapter).items.indexOf(Locale("de"))
        // RecyclerView binds only the rows it lays out, so scrolling and waiting are needed before
        // findViewHolderForAdapterPosition returns a holder instead of null.
        list.scrollToPosition(german)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        list.findViewHolderForAdapterPosition(german)!!.itemView.performClick()
        dialog.binding.confirmButton.performClick()
        assertEquals(Locale("de"), LocaleUtils.getSavedLocale(setting))
        // create() is enough here, because the locale shows in the configuration of the activity's
        // resources before it starts.
        val next = Robolectric.buildActivity(SettingActivity::class.java).create().get()
        assertEquals("de", next.resources.configuration.locales[0].language)
    }

    @Test
    fun nightModeTogglesAndIsKept() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.secondRow.performClick()
        idle()
        // One click on secondRow is expected to switch from day mode to MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, NightModeUtils.nightMode)
        // A further applyNightMode call is expected to switch back to MODE_NIGHT_NO, so it toggles
        // the mode rather than reapplying the saved one.
        NightModeUtils.applyNightMode(setting)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, NightModeUtils.nightMode)
    }

    @Test
    fun rowsOpenPrivacySubscriptionsAndRating() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.thirdRow.performClick()
        val privacy = shadowOf(setting).nextStartedActivity
        assertEquals(WebUrlActivity::class.java.name, privacy.component!!.className)
        // The privacy page receives its address in the "url" extra.
        assertEquals(Constants.PRIVACY_POLICY_URL, privacy.getStringExtra("url"))
        setting.binding.toggleRow.performClick()
        val store = shadowOf(setting).nextStartedActivity
        // toggleRow opens the Play subscriptions page with a VIEW intent for that address.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
        setting.binding.fourthRow.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is RateDialog)
    }
}
