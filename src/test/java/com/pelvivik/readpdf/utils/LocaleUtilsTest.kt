/*
 * Checks how LocaleUtils.getSavedLocale picks the app language under Robolectric, where each test
 * sets the device locale through a resource qualifier. setUp blanks the saved tag before every
 * test, so only the test that writes a tag sees a saved language.
 */
package com.pelvivik.readpdf.utils

import org.robolectric.RuntimeEnvironment
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.utils.persistence.SpPersistence
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The app language: a saved tag wins, else the system locale when its language is offered, else English. */
@RunWith(RobolectricTestRunner::class)
class LocaleUtilsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set first, so the delegate below writes through a known persistence.
        Preference.persistence = SpPersistence()
        // Assigning this local delegated variable stores an empty tag under the key. That clears
        // any tag an earlier test saved, since the stored values can outlive a test.
        var languageTag by Preference("LANGUAGE_TAG", "")
        languageTag = ""
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun savedTagWinsOverTheSystemLocale() {
        var languageTag by Preference("LANGUAGE_TAG", "")
        languageTag = "de"
        assertEquals(Locale.GERMAN, LocaleUtils.getSavedLocale(context))
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    fun supportedSystemLanguageKeepsItsRegion() {
        // Portuguese is offered, so the system locale comes back whole, region BR included, and
        // not cut down to "pt".
        assertEquals(Locale("pt", "BR"), LocaleUtils.getSavedLocale(context))
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    fun chineseComparesTheRegionAndFallsBackToEnglish() {
        // For Chinese the region decides: zh-HK gets no match, so the English fallback is
        // returned.
        assertEquals(Locale("en"), LocaleUtils.getSavedLocale(context))
    }
}
