/*
 * Shows languages as a vertical list through a LanguageListAdapter and applies the locale the
 * adapter currently holds. applyLocale reads the chosen locale, saves its language tag in a
 * preference and replaces the application context with one built for that locale. When asked, it
 * also sets a pending-home flag and recreates each tracked activity that is still alive. It
 * returns true whenever the adapter holds a locale, even if nothing changed.
 */
package com.pelvivik.readpdf.widget.other

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.utils.ActivityLifeTracker
import com.pelvivik.readpdf.utils.LocaleUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.language.LanguageListAdapter
import java.util.Locale

class LanguageView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // Orientation 1 is vertical, and items are not laid out in reverse.
        setLayoutManager(LinearLayoutManager(context, 1, false))
    }

    private val languageListAdapter = LanguageListAdapter(context).also { adapter = it }

    fun applyLocale(flags: Boolean): Boolean {
        val locale = languageListAdapter.localeLazy.value.get()
        if (locale != null) {
            val languageTag = locale.toLanguageTag()
            // Delegated property, so every read and write of preference goes through Preference
            // under the key LANGUAGE_TAG.
            var preference by Preference("LANGUAGE_TAG", "")
            if (languageTag.isNotEmpty()) {
                val preferenceString = preference
                // Acts only when the tag differs from the stored one, so picking the current
                // language again changes nothing but still returns true.
                if (preferenceString != languageTag) {
                    appContext = LocaleUtils.updateLocale(appContext, Locale.forLanguageTag(languageTag))
                    preference = languageTag
                    if (flags) {
                        ActivityLifeTracker.homePending.set(true)

                        LocaleUtils.activities.forEach {
                            val activity = it.get()
                            // Activities whose weak reference has already been cleared are
                            // skipped.
                            activity ?: return@forEach
                            if (Build.VERSION.SDK_INT >= 28) {
                                activity.recreate()
                            } else {
                                // Below API 28 the recreation is posted to the activity's main looper
                                ActivityCompat.recreate(activity)
                            }
                        }
                    }
                }
            }
            return true
        }
        return false
    }
}
