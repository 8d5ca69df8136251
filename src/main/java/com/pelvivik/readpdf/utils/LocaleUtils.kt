/*
 * Works out the app language from a saved tag or the system locale, applies a locale to a Context,
 * and keeps weak references to created activities through lifecycle callbacks. getSavedLocale
 * falls back to a supported system locale or English, and updateLocale uses it when no locale is
 * passed. Activities are added when created and removed when destroyed, together with any whose
 * reference has been cleared.
 */
package com.pelvivik.readpdf.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.pelvivik.readpdf.utils.persistence.Preference
import java.lang.ref.WeakReference
import java.util.Locale

object LocaleUtils : Application.ActivityLifecycleCallbacks {
  /**
   * Weak references let destroyed or collected activities be released, and entries are pruned in
   * onActivityDestroyed.
   */
  val activities: ArrayList<WeakReference<Activity>> = arrayListOf()
  val defaultLocale = Locale("en")

  /**
   * Chinese locales must also match on country, so zh-CN and zh-TW differ. For other languages,
   * such as pt-BR and pt-PT, only the language must match. Two null locales count as the same.
   */
  fun isSameLanguage(locale: Locale?, other: Locale?): Boolean =
    if (locale?.language == "zh") {
      locale.language == other?.language && locale.country == other?.country
    } else {
      locale?.language == other?.language
    }

  fun getSavedLocale(context: Context): Locale {
    val languageTag by Preference("LANGUAGE_TAG", "")
    // An empty saved tag means no choice has been stored. In that case the first system locale is
    // used if its language is supported, and English is used otherwise.
    val temp = languageTag.ifEmpty {
      val configuration = context.resources.configuration
      val locale =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
          configuration.locales[0]
        } else {
          configuration.locale
        }

      val matchedLocale = if (getSupportedLocales().any { isSameLanguage(it, locale) }) {
        locale
      } else {
        defaultLocale
      }
      matchedLocale.toLanguageTag()
    }
    return Locale.forLanguageTag(temp)
  }

  fun getSupportedLocales(): List<Locale> {
    return listOf(
      Locale("ar"),
      Locale("bg"),
      Locale("bn"),
      Locale("ca"),
      Locale("cs"),
      Locale("da"),
      Locale("de"),
      Locale("el"),
      Locale("es"),
      Locale("en"),
      Locale("et"),
      Locale("fa"),
      Locale("fi"),
      Locale("fr"),
      Locale("hi"),
      Locale("hr"),
      Locale("hu"),
      Locale("id"),
      Locale("is"),
      Locale("it"),
      Locale("iw"),
      Locale("ja"),
      Locale("ko"),
      Locale("lt"),
      Locale("lv"),
      Locale("ms"),
      Locale("nl"),
      Locale("no"),
      Locale("pl"),
      Locale("pt"),
      Locale("ro"),
      Locale("ru"),
      Locale("sk"),
      Locale("sl"),
      Locale("sr"),
      Locale("sv"),
      Locale("ta"),
      Locale("te"),
      Locale("th"),
      Locale("tl"),
      Locale("tr"),
      Locale("uk"),
      Locale("ur"),
      Locale("vi"),
      Locale("zh", "CN"),
      Locale("zh", "TW")
    )
  }

  /**
   * 更新 Context 的 locale
   *
   * @return 新的 Context（适用于 createConfigurationContext + updateConfiguration）
   */
  fun updateLocale(context: Context, locale: Locale?): Context {
    val configuration = context.resources.configuration
    val targetLocale = locale ?: getSavedLocale(context)

    // setLocale changes the resources' own configuration object in place, before the new context
    // is created from it.
    configuration.setLocale(targetLocale)
    Locale.setDefault(targetLocale)

    val context = context.createConfigurationContext(configuration)
    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    return context
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    activities.add(WeakReference(activity))
  }

  override fun onActivityStarted(activity: Activity) {

  }

  override fun onActivityResumed(activity: Activity) {

  }

  override fun onActivityPaused(activity: Activity) {

  }

  override fun onActivityStopped(activity: Activity) {

  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

  }

  override fun onActivityDestroyed(activity: Activity) {
    activities.removeAll {
      it.get() == null || it.get() == activity
    }
  }
}
